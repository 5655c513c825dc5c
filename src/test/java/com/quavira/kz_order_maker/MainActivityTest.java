/*
 * Types two codes into the barcode field, one of digits only and one with letters, a space and a
 * decimal point. Each must come back as the tvCode text and as what FinishOrderTest.decode reads
 * from codeImage, and the field must be left empty for the next code.
 */
package com.quavira.kz_order_maker;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ImageView;

import com.quavira.kz_order_maker.UI.MainActivity;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void showsAndDrawsEachEnteredCode() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        EditText field = activity.findViewById(R.id.etBarCode);
        for (String code : new String[]{"6221000000011", "ORDER-104 55.5"}) {
            enter(field, code);
            assertEquals(code, text(activity.getWindow().getDecorView(), R.id.tvCode));
            assertEquals(code, FinishOrderTest.decode((ImageView) activity.findViewById(R.id.codeImage)));
            assertEquals("", field.getText().toString());
        }
    }
}
