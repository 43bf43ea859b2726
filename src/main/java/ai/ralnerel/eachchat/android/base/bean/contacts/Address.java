/*
 * Holds one postal address as private string parts plus a primary flag, each behind a plain getter
 * and setter with no checks or conversions.
 */
package ai.ralnerel.eachchat.android.base.bean.contacts;

/**
 * A postal address of an organisation member (UserAddressStore).
 */
public class Address {

    private String type;
    private String street;
    private String locality;
    private String region;
    private String postcode;
    private String country;
    /**
     * The whole address as one string, stored beside the parts. Nothing here builds it from them,
     * so the two agree only if whoever fills the object keeps them in step.
     */
    private String formatted;
    /**
     * False until set. This class does not look at a member's other addresses, so it does not
     * limit how many of them are primary.
     */
    private boolean primary;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFormatted() {
        return formatted;
    }

    public void setFormatted(String formatted) {
        this.formatted = formatted;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

}
