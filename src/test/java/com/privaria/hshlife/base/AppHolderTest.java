/*
 * Checks AppHolder's takeout cart: items are stored per shop id and per menu id, and a second item
 * under the same menu id replaces the first while keeping its position. Removing a shop drops its
 * whole cart, and the other shops stay as they were.
 */
package com.privaria.hshlife.base;

import com.privaria.hshlife.ui.takeout.shopdetail.ShoppingBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The takeout cart in AppHolder: one cart per shop, keyed by menu id in the order added. */
public class AppHolderTest {

    @Test
    public void cartsAreKeptPerShopAndRemovedWhole() {
        AppHolder holder = new AppHolder();
        assertTrue(holder.getShopping("s1").isEmpty());
        ShoppingBean rice = new ShoppingBean();
        ShoppingBean soup = new ShoppingBean();
        ShoppingBean moreRice = new ShoppingBean();
        holder.setShopping("s1", "m2", rice);
        holder.setShopping("s1", "m1", soup);
        holder.setShopping("s2", "m1", soup);
        // Re-adding m2 replaces its item but keeps its first position, so the key order stays m2,
        // m1.
        holder.setShopping("s1", "m2", moreRice);
        assertEquals(Arrays.asList("m2", "m1"), new ArrayList<>(holder.getShopping("s1").keySet()));
        assertSame(moreRice, holder.getShopping("s1").get("m2"));
        assertEquals(1, holder.getShopping("s2").size());

        holder.removeShopping("s1");
        assertTrue(holder.getShopping("s1").isEmpty());
        assertSame(soup, holder.getShopping("s2").get("m1"));
        // Removing a shop that never had a cart does not throw and leaves s2's cart alone.
        holder.removeShopping("s3");
        assertEquals(2, holder.mShopping.size());
    }
}
