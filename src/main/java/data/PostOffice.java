package data;

/** One post office as PinDetailActivity shows it, with the keys its taps open. */
public class PostOffice {
    public String officeName;
    public String pincode;
    public String districtName;
    public String stateName;
    public String officeType;
    public String deliveryStatus;
    public String divisionName;
    public String regionName;
    public String circleName;
    public String taluk;
    public String telephone;
    public String subOffice;
    public String headOffice;
    public String officeKey;
    public String districtKey;
    public String stateKey;
}
