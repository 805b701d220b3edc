package com.jd.airconditioningcontrol.ui.mine.bean;

/**
 * One tile of the mine page's bottom grid: its label and drawable resource.
 */
public class MineNewBottomBean {

    private String name;
    /**
     * A drawable resource id for setImageResource. It stays 0 until setIcon is called.
     */
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
