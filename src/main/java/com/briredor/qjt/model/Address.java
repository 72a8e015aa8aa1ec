package com.briredor.qjt.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Represent a delivery address of the user.
 */
public class Address implements Comparable {
    /**
     * Name of the user.
     */
    private String name;
    /**
     * Phone number of the user for receiving purposes.
     */
    private String phone;
    /**
     * Area code of the delivery address.
     */
    private String areaCode;
    /**
     * Detail address of the delivery.
     */
    private String street;
    /**
     * A server-side id of the address.
     */
    private String addressId;
    /**
     * An indicator to show if this address is user's default one.
     */
    private boolean isDefault;
    /**
     * Only carried over by {@link #copyOf(Address)}.
     */
    private String id;

    /**
     * Empty strings keep equals and hashCode free of null checks; addressId and id stay null.
     */
    public Address() {
        name = "";
        phone = "";
        areaCode = "";
        street = "";
    }

    /**
     * Creates a new instance.
     *
     * @param input response data from the server end.
     */
    public Address(JSONObject input) {
        // optString gives an empty string for a missing key, so the four compared fields are never
        // null.
        name = input.optString("name");
        phone = input.optString("phone");
        areaCode = input.optString("areaCode");
        street = input.optString("street");
        addressId = input.optString("addressId");
        // Only the value 1 marks a default; a missing key or any other number means false.
        isDefault = input.optInt("isDefault") == 1;
    }

    private Address(Address address) {
        this.name = address.getName();
        this.phone = address.getPhone();
        this.areaCode = address.getAreaCode();
        // id is the one field the JSON constructor never sets, so it carries over only through
        // this copy.
        this.id = address.getId();
        this.street = address.getStreet();
        this.addressId = address.getAddressId();
        this.isDefault = address.isDefault();
    }

    /**
     * Creates a new copy of the specified object.
     *
     * @param copy the copy source.
     * @return a deep copy.
     */
    public static Address copyOf(Address copy) {
        return new Address(copy);
    }

    /**
     * Convert a JSON response array to a collection.
     *
     * @param input JSON array.
     * @return the converted collection.
     */
    public static ArrayList<Address> parseList(JSONArray input) {
        // Every element must be a JSON object; otherwise optJSONObject yields null and the
        // constructor cannot read it.
        final ArrayList<Address> result = new ArrayList<Address>();
        int count = input.length();
        for (int i = 0; i < count; ++i) {
            JSONObject addr = input.optJSONObject(i);
            result.add(new Address(addr));
        }
        return result;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int compareByDefault(Address another) {
        // Default addresses sort first. Zero when both share the same default flag; otherwise a
        // non-default this gives 1.
        return isDefault() == another.isDefault() ? 0 :
                isDefault()? -1 : 1;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public int compareTo(Object another) {
        return compareByDefault((Address) another);
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Address address = (Address) o;

        // Identity is name, phone, area code and street; addressId, id and the default flag are
        // ignored.
        return name.equals(address.name) && phone.equals(address.phone) && areaCode.equals(address.areaCode) && street.equals(address.street);
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, so equal addresses share a hash.
        int result = name.hashCode();
        result = 31 * result + phone.hashCode();
        result = 31 * result + areaCode.hashCode();
        result = 31 * result + street.hashCode();
        return result;
    }
}
