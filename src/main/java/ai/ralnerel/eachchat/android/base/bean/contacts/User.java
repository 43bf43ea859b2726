/*
 * Holds a member or a found user as plain fields, several of which answer to two or more names
 * through the alias accessors. getAvatar picks which picture to show, getFirstLetter files the
 * user under a letter A-Z or '#', and compareTo orders users by that letter. To cross screens, the
 * whole object is written to a Parcel as one Gson JSON string and read back into a new instance.
 */
package ai.ralnerel.eachchat.android.base.bean.contacts;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.google.gson.Gson;

import java.util.List;

/**
 * A member of the organisation (a row of UserInfoStore with its e-mails, phones, addresses and IM
 * accounts), or a user found by a search. It travels between screens as a Parcelable (as its JSON).
 */
public class User implements Parcelable, Comparable<User> {

    private String id;
    private String departmentId;
    private String userName;
    private String displayName;
    private String nickName;
    private String profileUrl;
    private String userType;
    private String userTitle;
    private String userPreferredLanguage;
    private String userLocale;
    private String userTimezone;
    private String displayNamePy;
    private String remarkName;
    private String remarkNamePy;
    private String avatarOUrl;
    private String avatarTUrl;
    private boolean active;
    private String workDescription;
    private String statusDescription;
    private String managerId;
    /**
     * del, type and searchType are ints that read 0 when never set.
     */
    private int del;
    private String matrixId;
    private String avatarUrl;
    /**
     * The four lists are null until set. The getters return the stored list itself, so changes to
     * a returned list change this user.
     */
    private List<Email> emails;
    private List<Phone> phoneNumbers;
    private List<Address> addresses;
    private List<IMS> ims;
    private String departmentName;
    private String displayId;
    private String avatarBase64;
    private String contactId;
    private String email;
    private String flag;
    private int type;
    private int searchType;

    /**
     * Gson's fromJson in CREATOR builds instances through this no-argument constructor, so every
     * field starts at its default and only the keys present in the JSON are filled.
     */
    public User() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public String getUserPreferredLanguage() {
        return userPreferredLanguage;
    }

    public void setUserPreferredLanguage(String userPreferredLanguage) {
        this.userPreferredLanguage = userPreferredLanguage;
    }

    public String getUserLocale() {
        return userLocale;
    }

    public void setUserLocale(String userLocale) {
        this.userLocale = userLocale;
    }

    public String getUserTimezone() {
        return userTimezone;
    }

    public void setUserTimezone(String userTimezone) {
        this.userTimezone = userTimezone;
    }

    public String getDisplayNamePy() {
        return displayNamePy;
    }

    public void setDisplayNamePy(String displayNamePy) {
        this.displayNamePy = displayNamePy;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemarkNamePy() {
        return remarkNamePy;
    }

    public void setRemarkNamePy(String remarkNamePy) {
        this.remarkNamePy = remarkNamePy;
    }

    public String getAvatarOUrl() {
        return avatarOUrl;
    }

    public void setAvatarOUrl(String avatarOUrl) {
        this.avatarOUrl = avatarOUrl;
    }

    public String getAvatarTUrl() {
        return avatarTUrl;
    }

    public void setAvatarTUrl(String avatarTUrl) {
        this.avatarTUrl = avatarTUrl;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getWorkDescription() {
        return workDescription;
    }

    public void setWorkDescription(String workDescription) {
        this.workDescription = workDescription;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public String getMatrixId() {
        return matrixId;
    }

    public void setMatrixId(String matrixId) {
        this.matrixId = matrixId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public void setEmails(List<Email> emails) {
        this.emails = emails;
    }

    public List<Phone> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(List<Phone> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public List<IMS> getIms() {
        return ims;
    }

    public void setIms(List<IMS> ims) {
        this.ims = ims;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public String getAvatarBase64() {
        return avatarBase64;
    }

    public void setAvatarBase64(String avatarBase64) {
        this.avatarBase64 = avatarBase64;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    // Other names of the fields above, used by other screens

    /** The avatar to show: the user's own avatar URL, else the organisation's thumbnail. */
    public String getAvatar() {
        // An empty avatarUrl counts as missing. With avatarUrl "" and avatarTUrl "t.png" the
        // result is "t.png", and with both null it is null.
        return avatarUrl != null && !avatarUrl.isEmpty() ? avatarUrl : avatarTUrl;
    }

    public void setAvatar(String avatar) {
        // Writes avatarUrl, the first choice of getAvatar. Setting it to null or empty makes
        // getAvatar fall back to the thumbnail.
        this.avatarUrl = avatar;
    }

    public String getDefaultAvatar() {
        return getAvatar();
    }

    public String getThumbnailUrl() {
        // getThumbnailUrl, getThumbnail and setThumbnailUrl all work on avatarTUrl, the field that
        // getAvatar falls back to.
        return avatarTUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.avatarTUrl = thumbnailUrl;
    }

    public String getThumbnail() {
        return avatarTUrl;
    }

    public String getLocalAvatarPath() {
        // Returns the avatarOUrl field as is.
        return avatarOUrl;
    }

    public String getBase64Avatar() {
        return avatarBase64;
    }

    public String getTitle() {
        // getTitle, setTitle and getSubtitle share userTitle with getUserTitle, so a change made
        // through any of them shows in all.
        return userTitle;
    }

    public void setTitle(String title) {
        this.userTitle = title;
    }

    /** The line under the name: the job title. */
    public String getSubtitle() {
        return userTitle;
    }

    public String getNickname() {
        return nickName;
    }

    public String getRemark() {
        // getRemark and setRemark work on remarkName; remarkNamePy is a separate field and is not
        // updated with it.
        return remarkName;
    }

    public void setRemark(String remark) {
        this.remarkName = remark;
    }

    /**
     * The letter the user is filed under in indexed lists: the first letter of the name's pinyin
     * (or of the name), in upper case, and '#' for anything that is not a letter A-Z.
     */
    public char getFirstLetter() {
        // The pinyin wins when non-empty, otherwise the shown name is used. displayNamePy "li lei"
        // gives 'L'; displayNamePy "" with displayName "bob" gives 'B'.
        String source = displayNamePy != null && !displayNamePy.isEmpty() ? displayNamePy : displayName;
        // If both are missing or empty the result is '#', which avoids calling charAt on an empty
        // string.
        if (source == null || source.isEmpty()) {
            return '#';
        }
        char c = Character.toUpperCase(source.charAt(0));
        // Only A-Z pass after upper-casing. "3com" gives '#', and so does a name starting with a
        // space, an accented letter such as 'é', or a Han character when no pinyin is set.
        return c >= 'A' && c <= 'Z' ? c : '#';
    }

    public char getFirstChar() {
        // getFirstChar, getIndexLetter and getIndexChar all return getFirstLetter, which is
        // recomputed on each call from the current names.
        return getFirstLetter();
    }

    public char getIndexLetter() {
        return getFirstLetter();
    }

    public char getIndexChar() {
        return getFirstLetter();
    }


    /** The shown name. */
    public String getName() {
        // getName and setName share displayName with getDisplayName, so renaming here also changes
        // the index letter when no pinyin is set.
        return displayName;
    }

    public void setName(String name) {
        this.displayName = name;
    }

    public String getPreferredLanguage() {
        return userPreferredLanguage;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.userPreferredLanguage = preferredLanguage;
    }

    public String getLocale() {
        return userLocale;
    }

    public void setLocale(String locale) {
        this.userLocale = locale;
    }

    public String getTimezone() {
        return userTimezone;
    }

    public void setTimezone(String timezone) {
        this.userTimezone = timezone;
    }

    public List<Phone> getPhones() {
        // getPhones and setPhones share phoneNumbers with getPhoneNumbers.
        return phoneNumbers;
    }

    public void setPhones(List<Phone> phones) {
        this.phoneNumbers = phones;
    }

    /** Shows an avatar picture, cut to a circle. */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle when it is an activity.
        // circleCrop crops the picture to a circle before it is shown.
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    public static void displayAvatar(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole user, lists included, goes in as one JSON string, and flags are ignored. Gson
        // by default leaves out null fields, which read back as null anyway.
        dest.writeString(new Gson().toJson(this, User.class));
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            // Reads that one string back into a new User, so the receiver gets a copy, not the
            // sender's object.
            return new Gson().fromJson(source.readString(), User.class);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new User[size];
        }
    };

    /** The order of indexed member lists: by index letter, '#' after Z. */
    @Override
    public int compareTo(User other) {
        // '#' is mapped to '[', the character right after 'Z', so users filed under '#' sort last:
        // 'B' against '#' compares 'B' with '[' and comes first. Two users under the same letter
        // compare as 0 whatever their names, so a stable sort leaves them in their input order.
        return Character.compare(getFirstLetter() == '#' ? '[' : getFirstLetter(), other.getFirstLetter() == '#' ? '[' : other.getFirstLetter());
    }
}
