package com.didi.unifylogin.base.model;

/**
 * What the sign-in steps hand on to each other: the phone number.
 */
public class FragmentMessenger {

    private final String cell;

    public FragmentMessenger(String cell) {
        this.cell = cell;
    }

    public String getCell() {
        return cell;
    }
}
