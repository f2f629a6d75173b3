/*
 * Mirrors the search answer as three nested levels: the answer holds groups, each group holds
 * shops, and each shop holds its matching dishes. The nested classes are plain holders with no
 * logic; the only field not filled from the answer is the transient more flag, which setMore flips
 * per shop.
 */
package com.privaria.hshlife.ui.takeout.search;

import java.util.List;

/**
 * Answer of the takeout search (zHomePage/3007); result "3000" means success. The shops come in groups,
 * each with its own list.
 */
public class TakeOutSearchBean {

    private String result;
    private String error;
    /**
     * May be null when the answer has no groups, as may each nested list, so a caller walking the
     * three levels checks each one.
     */
    private List<CafeteriaListBean> cafeteriaList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<CafeteriaListBean> getCafeteriaList() {
        return cafeteriaList;
    }

    public void setCafeteriaList(List<CafeteriaListBean> cafeteriaList) {
        this.cafeteriaList = cafeteriaList;
    }

    /**
     * A group carries nothing but its list of shops.
     */
    public static class CafeteriaListBean {

        /**
         * Shops of this group in answer order; may be null.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One shop that matches, with the matching dishes in menuList; isOpen "1" means open.
         */
        public static class ListBean {

            private String id;
            private String title;
            private String logo;
            /**
             * Only sPrice and grade are numeric; spend and distance stay strings and are not
             * parsed here.
             */
            private double sPrice;
            private String spend;
            private String deliveryName;
            private String deliveryLogo;
            private String distance;
            private float grade;
            /**
             * A text flag compared as a string, not a boolean.
             */
            private String isOpen;
            private List<MenuListBean> menuList;
            /** Whether the row shows its whole menu; kept on the screen only, never read from the answer. */
            private transient boolean more;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public double getSPrice() {
                return sPrice;
            }

            public void setSPrice(double sPrice) {
                this.sPrice = sPrice;
            }

            public String getSpend() {
                return spend;
            }

            public void setSpend(String spend) {
                this.spend = spend;
            }

            public String getDeliveryName() {
                return deliveryName;
            }

            public void setDeliveryName(String deliveryName) {
                this.deliveryName = deliveryName;
            }

            public String getDeliveryLogo() {
                return deliveryLogo;
            }

            public void setDeliveryLogo(String deliveryLogo) {
                this.deliveryLogo = deliveryLogo;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public float getGrade() {
                return grade;
            }

            public void setGrade(float grade) {
                this.grade = grade;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public List<MenuListBean> getMenuList() {
                return menuList;
            }

            public void setMenuList(List<MenuListBean> menuList) {
                this.menuList = menuList;
            }

            /**
             * Starts false for every new bean; only setMore changes it.
             */
            public boolean isMore() {
                return more;
            }

            public void setMore(boolean more) {
                this.more = more;
            }

            /**
             * Holds only a title and a price, so a dish in the search results carries no id of its
             * own.
             */
            public static class MenuListBean {

                private String title;
                private double price;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }
            }
        }
    }
}
