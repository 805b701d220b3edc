// Replacement of Android-PickerView 4.x's API (com.contrarywind.adapter.ArrayWheelAdapter) used by this app.
package com.contrarywind.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {

    // The caller's list itself: the wheel shows its current contents.
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        // Throws out of range; the library doesn't.
        return items.get(index);
    }
}
