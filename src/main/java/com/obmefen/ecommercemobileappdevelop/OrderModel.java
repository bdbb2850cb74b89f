/*
 * Holds one cart row as five strings (product name, price, quantity, weight and a unit label), so
 * SqliteDatabase.getalldata can return the cart as a list and PlaceOrder can read each field back
 * when composing the order message.
 */
package com.obmefen.ecommercemobileappdevelop;

public class OrderModel {

    String cartproname;
    String cartproprice;
    String cartquantity;
    String cartweight;
    String cartkg_or_gm;

    /**
     * Argument order matches the CartList column order that getalldata reads by position; swapping
     * two arguments would put values under the wrong fields without any error.
     */
    public OrderModel(String cartproname, String cartproprice, String cartquantity, String cartweight, String cartkg_or_gm) {
        this.cartproname = cartproname;
        this.cartproprice = cartproprice;
        this.cartquantity = cartquantity;
        this.cartweight = cartweight;
        this.cartkg_or_gm = cartkg_or_gm;
    }

    public String getCartproname() {
        return cartproname;
    }

    public void setCartproname(String cartproname) {
        this.cartproname = cartproname;
    }

    public String getCartproprice() {
        return cartproprice;
    }

    public void setCartproprice(String cartproprice) {
        this.cartproprice = cartproprice;
    }

    public String getCartquantity() {
        return cartquantity;
    }

    public void setCartquantity(String cartquantity) {
        this.cartquantity = cartquantity;
    }

    public String getCartweight() {
        return cartweight;
    }

    public void setCartweight(String cartweight) {
        this.cartweight = cartweight;
    }

    public String getCartkg_or_gm() {
        return cartkg_or_gm;
    }

    public void setCartkg_or_gm(String cartkg_or_gm) {
        this.cartkg_or_gm = cartkg_or_gm;
    }
}
