/*
 * Callback type that receives a clicked view and its list position.
 */
package com.dorreren.pslcricket2016application.Classes;

import android.view.View;

public interface ItemClickListener {

    void onClick(View view, int position);
}
