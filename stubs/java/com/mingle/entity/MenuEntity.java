/* Small working version of SweetSheet's MenuEntity for this build: one row of the sheet, its
 * title and an optional icon resource (0 for none). */
package com.mingle.entity;

public class MenuEntity {
    public CharSequence title;
    public int iconId;
}
