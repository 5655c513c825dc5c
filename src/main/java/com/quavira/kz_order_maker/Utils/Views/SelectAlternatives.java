/*
 * Callback that receives the ids of the items picked in SelectAlternativesDialog.
 */
package com.quavira.kz_order_maker.Utils.Views;

import java.util.ArrayList;

public interface SelectAlternatives {
    void confirm(ArrayList<String> selectedList);
}
