/*
 * Plain data holder for a contact's name, email, phone and address, each stored as a String and
 * read or replaced through its own getter and setter.
 */
package com.obmefen.ecommercemobileappdevelop;

public class Addressmodel {

    String Name;
    String Email;
    String Phone;
    String Address;

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public Addressmodel()
    {

    }

    /**
     * Assigns the arguments in order with no checks, so a null argument is stored as given.
     */
    public Addressmodel(String name, String email, String phone, String address) {
        Name = name;
        Email = email;
        Phone = phone;
        Address = address;
    }



    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }
}
