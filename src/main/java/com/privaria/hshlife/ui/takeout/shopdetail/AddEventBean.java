/*
 * Carries an add event that pairs a ShoppingBean with an int array called startPosition, both read
 * back through getters.
 */
package com.privaria.hshlife.ui.takeout.shopdetail;

import java.util.Arrays;

public class AddEventBean {


    /**
     * The setter stores the caller's array as is, so later changes to that array show through
     * here.
     */
    private int[] startPosition;

    private ShoppingBean mShoppingBean;




    @Override
    public String toString() {
        // Arrays.toString prints the elements, for example [120, 480], rather than the array's
        // identity hash.
        return "AddEventBean{" +
                "startPosition=" + Arrays.toString(startPosition) +
                ", mShoppingBean=" + mShoppingBean +
                '}';
    }

    public int[] getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int[] startPosition) {
        this.startPosition = startPosition;
    }

    public ShoppingBean getShoppingBean() {
        return mShoppingBean;
    }

    public void setShoppingBean(ShoppingBean mShoppingBean) {
        this.mShoppingBean = mShoppingBean;
    }

}
