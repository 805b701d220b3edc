// Replacement of Android-PickerView 4.x's API (com.contrarywind.listener.OnItemSelectedListener) used by this app.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
