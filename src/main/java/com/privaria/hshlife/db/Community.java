/*
 * LitePal row holding the chosen community's id; MainActivity reads the first row for the
 * nearby-services page.
 */
package com.privaria.hshlife.db;

import org.litepal.crud.LitePalSupport;

/**
 * 当前选中的小区（LitePal表，首页只保留一行）
 */
public class Community extends LitePalSupport {

    private String communityId;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }
}
