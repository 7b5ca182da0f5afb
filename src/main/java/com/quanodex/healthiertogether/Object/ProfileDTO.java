/*
 * Holds one person's profile for passing between screens: contact details, gender, date of birth,
 * pregnancy data, GP practice, image path and a selection flag. Some values are derived rather
 * than set directly: setDob fills Age and the age-group code in Infant, and setEstimatedDob fills
 * pregnancyWeek. Address and phone number read back as an empty string when stored as "N/A", and
 * birth centre reads back empty when null. writeToParcel and the Parcel constructor move the
 * fields in one fixed order that both must keep, and isEquals compares profiles by content rather
 * than by Id.
 */
package com.quanodex.healthiertogether.Object;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;
import com.quanodex.healthiertogether.Utilities.AgeCalculator;
import com.quanodex.healthiertogether.Utilities.AgeCalculatorInMonths;
import com.quanodex.healthiertogether.Utilities.Constants;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

//Data Transfer Object Class for Patient(Profile)
public class ProfileDTO implements Parcelable {

    private int Id;
    private String fName;
    private String Address;
    private String pNumber;
    private int Gender;
    /**
     * Filled by setDob, the copy constructor or unparcelling; there is no direct setter.
     */
    private String Age;
    private GpPracticeDTO gp;
    private String Dob;
    private String birthCentre;
    private String estimatedDob;
    private int pregnancyWeek;
    private int isPregnant;
    private int isMyself;
    /**
     * Age-group code, one of ProfileEntry._INFANT, _TODDLER, _KID, _TEENAGER or _ADULT; after
     * construction only setAgeGroup writes it.
     */
    private int Infant;
    // Never set; transient keeps it out of the profile JSON that the screens hand on.
    private transient Bitmap Image;
    private String ImagePath;
    private boolean isSelected;
    private String UserId;

    public ProfileDTO(){//Default Constructor
    }

    /**
     * Copies through the getters, so Address and pNumber must be non-null, a stored "N/A" arrives
     * as "", and a null birthCentre becomes "". The GP practice and bitmap are shared by
     * reference, and Age and Infant are copied as they stand, not recomputed.
     */
    public ProfileDTO(ProfileDTO Dto){
        this.Id=Dto.getId();
        this.fName=Dto.getfName();
        this.Address=Dto.getAddress();
        this.pNumber=Dto.getpNumber();
        this.Age=Dto.getAge();
        this.gp=Dto.getGp();
        this.Dob=Dto.getDob();
        this.birthCentre =Dto.getBirthCentre();
        this.pregnancyWeek=Dto.getPregnancyWeek();
        this.Gender=Dto.getGender();
        this.Infant=Dto.getInfant();
        this.Image=Dto.getImage();
        this.ImagePath=Dto.getImagePath();
        this.isSelected=Dto.isSelected();
        this.UserId=Dto.getUserId();
        this.isMyself=Dto.getIsMyself();
        this.isPregnant=Dto.getIsPregnant();
        this.estimatedDob=Dto.getEstimatedDob();
    }


    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Address must be set before this is called; "N/A" in any letter case reads as "".
     */
    public String getAddress() {
        if (Address.equalsIgnoreCase("N/A"))
            return "";
        else
            return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getDob() {
        return Dob;
    }

    public void setDob(String dob)throws ParseException  {
        Dob = dob;
        // A null dob is stored but leaves Age and Infant at their previous values.
        if(dob!=null){
            setAge();
        }
    }

    public int getPregnancyWeek() {
        return pregnancyWeek;
    }

    public void setPregnancyWeek(int pregnancyWeek) {
        this.pregnancyWeek = pregnancyWeek;
    }

    // getting bitmap image
    public Bitmap getImage() {
        if (Image == null) {
            return null;
        } else {
            return Image;
        }

    }

    // setting bitmap
    public void setImage(Bitmap bitmap) {
        this.Image = bitmap;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getpNumber() {
        // Same rule as getAddress: pNumber must be non-null.
        if (pNumber.equalsIgnoreCase("N/A")){
            return "";
        }
        return pNumber;
    }

    public void setpNumber(String pNumber) {
        this.pNumber = pNumber;
    }

    public String getAge() {
        return Age;
    }


    public int getIsMyself() {
        return isMyself;
    }

    public void setIsMyself(int isMyself) {
        this.isMyself = isMyself;
    }

    public int getIsPregnant() {
        return isPregnant;
    }

    public void setIsPregnant(int isPregnant) {
        this.isPregnant = isPregnant;
    }


    public String getBirthCentre() {
        if(birthCentre==null){
            return "";
        }else{
            return birthCentre;
        }

    }

    public void setBirthCentre(String birthCentre) {
        this.birthCentre = birthCentre;
    }



    public int getGender() {
            return Gender;
    }

    public void setGender(int gender) {
            Gender = gender;
    }

    public int getInfant() {
        return Infant;
    }

    private void setInfant(int i){
         this.Infant=i;
        }


    private void setAge()  {
        // Age and age group both come from the stored Dob, so they stay in step whenever setDob is
        // used.
        this.Age = AgeCalculator.calculate(this.Dob, false);
        setAgeGroup(Dob);


    }

    public String getEstimatedDob() {
        return estimatedDob;
    }

    public void setEstimatedDob(String estimatedDob) {
        this.estimatedDob = estimatedDob;


        // A null or empty due date is stored but leaves pregnancyWeek unchanged.
        if (estimatedDob != null && !estimatedDob.isEmpty()) {

            this.setPregnancyWeek(Utilities.getPregnancyWeek(estimatedDob));

        }
    }

    // Groups the profile by age in months
    public void setAgeGroup(String Dob){
        // Checks run from the lowest threshold upward, so each band runs from the previous
        // constant up to, but not including, the next; a count equal to THREE_MONTHS gives
        // _TODDLER. Only Infant changes; Age is left alone.
        int i = AgeCalculatorInMonths.calculate(Dob);
        if (i<Constants.THREE_MONTHS) {
            setInfant(ProfileEntry._INFANT);
        }else if(i<Constants.FIVE_YEARS){
            setInfant(ProfileEntry._TODDLER);
        }else if(i<Constants.TWELVE_YEARS){
            setInfant(ProfileEntry._KID);
        }else if(i<Constants.EIGHTEEN_YEARS){
            setInfant(ProfileEntry._TEENAGER);
        }else{
            setInfant(ProfileEntry._ADULT);
        }
    }

    /**
     * Counts calendar months from Dob to today, both read as dd/MM/yyyy, ignoring the day of the
     * month and changing no field. Example: Dob 31/01/2020 and today 01/03/2021 give 1 * 12 + (2 -
     * 0) = 14, though the span is just over 13 months.
     */
    public int getAgeInMonths(String Dob){
        Date d1 = null;
        Date d2 = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
        try{
            d1 = dateFormat.parse(Dob);
            d2 = dateFormat.parse(Utilities.getLocalDate("dd/MM/yyyy"));
        }catch (ParseException e){
            e.printStackTrace();
        }
        Calendar c1 = new GregorianCalendar();
        c1.setTime(d1);
        Calendar c2 = new GregorianCalendar();
        c2.setTime(d2);
        int diffYear = c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
        return diffYear * 12 + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);
    }

    /**
     * Android uses this to rebuild a ProfileDTO through the Parcel constructor and to size arrays
     * of them.
     */
    public final static Parcelable.Creator<ProfileDTO> CREATOR=new Creator<ProfileDTO>() {
        @SuppressWarnings({
                "unchecked"
        })
        public ProfileDTO createFromParcel(Parcel in) {
            return new ProfileDTO(in);
        }

        public ProfileDTO[] newArray(int size) {
            return (new ProfileDTO[size]);
        }

    }
            ;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later value. Any non-zero byte reads back as isSelected true.
     */
    public ProfileDTO(Parcel in) {
        this.Id = in.readInt();
        this.fName = in.readString();
        this.Address = in.readString();
        this.pNumber = in.readString();
        this.Age = in.readString();
        this.gp=in.readParcelable(GpPracticeDTO.class.getClassLoader());
        this.Dob = in.readString();
        this.isPregnant = in.readInt();
        this.birthCentre = in.readString();
        this.isMyself = in.readInt();
        this.estimatedDob=in.readString();
        this.Gender = in.readInt();
        this.Infant = in.readInt();
        this.Image = in.readParcelable(Bitmap.class.getClassLoader());
        this.ImagePath = in.readString();
        this.isSelected = in.readByte() != 0;
        this.UserId = in.readString();
        this.pregnancyWeek = in.readInt();
    }

    /**
     * Compares name, age group, gender, address, phone, Dob, pregnancy flag, birth centre, due
     * date and the GP's NACS code, but not Id, UserId, isMyself, Age, pregnancyWeek or isSelected.
     * fName and Dob must be non-null here and gp on both sides. The due date must be non-null on
     * this profile, so two profiles both lacking one compare unequal.
     */
    public boolean isEquals(ProfileDTO p){

        if (getfName().equals(p.getfName())
                &&(getInfant()==p.getInfant())
                &&(getGender()==p.getGender())
                &&(getAddress().equals(p.getAddress()))
                &&(getpNumber().equals(p.getpNumber()))
                &&(getDob().equals(p.getDob()))
                &&(getIsPregnant()==p.getIsPregnant())
                &&(getBirthCentre().equals(p.getBirthCentre()))
                &&(getEstimatedDob()!=null && (getEstimatedDob().equals(p.getEstimatedDob())))
                &&(getGp().getNacsCode().equals(p.getGp().getNacsCode()))){
            // Null and empty paths count alike: two profiles without a path match, one with and
            // one without do not, and two paths must be equal strings.
            if(TextUtils.isEmpty(getImagePath())){
                if(TextUtils.isEmpty(p.getImagePath())){
                    return true;
                }else{
                    return false;
                }
            }else{
                if(TextUtils.isEmpty(p.getImagePath())){
                    return false;
                }else{
                    return (getImagePath().equals(p.getImagePath()));
                }
            }
        }else{
            return false;
        }

    }

    public GpPracticeDTO getGp() {
        return gp;
    }

    public void setGp(GpPracticeDTO gp) {
        this.gp = gp;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor; isSelected goes out as byte 1 or
        // 0.
        dest.writeInt(Id);
        dest.writeString(fName);
        dest.writeString(Address);
        dest.writeString(pNumber);
        dest.writeString(Age);
        dest.writeParcelable(gp,flags);
        dest.writeString(Dob);
        dest.writeInt(isPregnant);
        dest.writeString(birthCentre);
        dest.writeInt(isMyself);
        dest.writeString(estimatedDob);
        dest.writeInt(Gender);
        dest.writeInt(Infant);
        dest.writeParcelable(Image, flags);
        dest.writeString(ImagePath);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(UserId);
        dest.writeInt(pregnancyWeek);

    }
}
