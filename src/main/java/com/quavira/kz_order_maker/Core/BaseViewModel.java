/*
 * Gives view models extending it a lazily created LiveData that carries API error messages as
 * strings.
 */
package com.quavira.kz_order_maker.Core;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class BaseViewModel extends AndroidViewModel {

    protected MutableLiveData<String> apiErrorResponse;

    public BaseViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<String> getApiErrorResponse() {
        // Subclasses may set the protected field directly; otherwise the first call creates it.
        if (apiErrorResponse == null) {
            apiErrorResponse = new MutableLiveData<>();
        }
        return apiErrorResponse;
    }

}
