/*
 * Holds one person's profile details in mutable fields, either copied from a ProfileDTO or built
 * empty and filled through setters. The link to a GP practice is kept only as a code string in
 * GpId. The DTO constructor does not set Age, Image or lastUpdate. isEquals tells whether two
 * profiles match on the details it compares. isDueDatePassedByThreeWeeks reads EstimatedDob as a
 * dd/MM/yyyy date and measures it against today.
 */
package com.quanodex.healthiertogether.Entity;

import android.text.TextUtils;

import com.quanodex.healthiertogether.Object.ProfileDTO;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public class ProfileEntity implements Serializable {

    private int Id;

    private String UserId;

    private String FName;

    private String Address;

    private String PNumber;


    private String Dob;

    private String EstimatedDob;

    private int lastUpdate;

    private String Age;

    private String Image;

    private int IsPregnant;

    private int IsMyself;

    private int Gender;

    private int IsInfant;

    private String BirthCentre;

    private String GpId;

    private String ImagePath;

    /**
     * Needs a non-null DTO whose getGp() is also non-null, because the GP id is read from it
     * without a check. Age, Image and lastUpdate keep their defaults of null, null and 0.
     */
    public ProfileEntity(ProfileDTO profile) {
        this.Id = profile.getId();
        this.FName = profile.getfName();
        this.Dob = profile.getDob();
        this.Address = profile.getAddress();
        this.PNumber = profile.getpNumber();
        this.IsPregnant = profile.getIsPregnant();
        this.BirthCentre = profile.getBirthCentre();
        this.IsMyself = profile.getIsMyself();
        this.EstimatedDob = profile.getEstimatedDob();
        this.ImagePath = profile.getImagePath();
        this.Gender = profile.getGender();
        this.IsInfant = profile.getInfant();
        this.GpId = profile.getGp().getNacsCode();
        // A null or empty user id from the DTO is not copied. For example, a DTO user id of ""
        // leaves UserId as null rather than an empty string.
        if (!TextUtils.isEmpty(profile.getUserId())) {
            this.UserId = profile.getUserId();
        }
    }

    public ProfileEntity() {
    }

    public String getEstimatedDob() {
        return EstimatedDob;
    }

    public void setEstimatedDob(String estimatedDob) {
        EstimatedDob = estimatedDob;
    }

    public int getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(int lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getDob() {
        return Dob;
    }

    public void setDob(String dob) {
        Dob = dob;
    }


    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String fName) {
        FName = fName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPNumber() {
        return PNumber;
    }

    public void setPNumber(String pNumber) {
        PNumber = pNumber;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public int getIsInfant() {
        return IsInfant;
    }

    public void setIsInfant(int isInfant) {
        IsInfant = isInfant;
    }

    public int getIsPregnant() {
        return IsPregnant;
    }

    public void setIsPregnant(int isPregnant) {
        IsPregnant = isPregnant;
    }

    public int getIsMyself() {
        return IsMyself;
    }

    public void setIsMyself(int isMyself) {
        IsMyself = isMyself;
    }

    public String getBirthCentre() {
        return BirthCentre;
    }

    public void setBirthCentre(String birthCentre) {
        BirthCentre = birthCentre;
    }

    /**
     * Compares name, address, phone number, date of birth, GP id and image path only; Id, gender,
     * pregnancy and the other fields are ignored. Each of this object's five compared strings must
     * be non-null, or the equals call on it throws NullPointerException. A null on the other
     * profile's side just makes that equals call return false.
     */
    public boolean isEquals(ProfileEntity profile) {
        if (this.getFName().equals(profile.getFName()) &&
                this.getAddress().equals(profile.getAddress()) &&
                this.getPNumber().equals(profile.getPNumber()) &&
                this.getDob().equals(profile.getDob()) &&
                this.getGpId().equals(profile.getGpId())) {
            // A null path and an empty path count as equal. This side null with the other side ""
            // gives true. One side empty with the other set gives false. Two set paths are
            // compared with equals.
            if (TextUtils.isEmpty(this.getImagePath())) {
                return TextUtils.isEmpty(profile.getImagePath());
            } else {
                if (TextUtils.isEmpty(profile.getImagePath())) {
                    return false;
                } else {
                    return this.getImagePath().equals(profile.getImagePath());
                }
            }
        } else {
            return false;
        }

    }

    public String getGpId() {
        return GpId;
    }

    public void setGpId(String gpId) {
        GpId = gpId;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * EstimatedDob must be non-null text in dd/MM/yyyy form. Null text makes LocalDate.parse throw
     * NullPointerException, and any other format makes it throw DateTimeParseException, rather
     * than the method returning false.
     */
    public boolean isDueDatePassedByThreeWeeks() {
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        LocalDate localDate = LocalDate.now();
        // Today's date comes from the system default time zone. A due date after today gives a
        // negative week count below, so the result is false.
        LocalDate dueDate = LocalDate.parse(EstimatedDob, dtf);
        // WEEKS.between counts whole weeks, so this is true from 21 days after the due date.
        return ChronoUnit.WEEKS.between(dueDate, localDate) >= 3;
    }
}
