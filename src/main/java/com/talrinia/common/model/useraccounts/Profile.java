/*
 * Holds one user's account data, filled by Gson from JSON or through plain setters. The role is
 * worked out on each call: roleID, or optionally the first identity id, is parsed to an int and
 * matched against the UserRoleEnum constants, and one variant lets agency status override it. The
 * package tier comes from the int isPremium, where only 1 counts as premium. Three list setters
 * copy their input, while the other setters store what they are given.
 */
package com.talrinia.common.model.useraccounts;

import androidx.databinding.BaseObservable;

import com.talrinia.common.enums.UserRoleEnum;
import com.talrinia.common.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.res.BindingIds;
import app.res.ResourceIds;

import com.google.gson.annotations.SerializedName;

public class Profile extends BaseObservable implements Serializable {

	/**
	 * isPremium() and getUserPackageStr() compare against the literal 1, not this constant, so
	 * changing this constant alone alters neither.
	 */
	private final static int USER_TYPE_PREMIUM = 1;
	@SerializedName("roles")
	private List<String> roles;

	//Used to determine the role of the user
	//1 === individual
	//2 ===> agent

	public final static String ROLE_ID_INDIVIDUAL = "1";
	/**
	 * Kept as strings to match roleID; getUserRoleId() passes 1 as the parse fallback.
	 */
	public final static String ROLE_ID_AGENT = "2";
	private String agencyId;
	private UserConfigurationsUiModel userConfigurations;
	private AdditionalInformation additionalInformation;
	private String brokerType;
	private boolean isTruBroker;
	private boolean isAgentProfileComplete;
	/**
	 * roleID stays a string and is parsed to an int by each role lookup, not once when it is
	 * assigned.
	 */
	private String roleID, name, email,externalId,status,idToken,refreshToken;
	private boolean isVerified, hasPassword;
	private boolean isMobileVerified;
	private String profileImage;
	private PhoneNumber phoneNumber;
	/**
	 * Public and unannotated, so code may set it directly, and Gson maps it by its field name.
	 */
	public String activeInEmirate;
	@SerializedName("is_agency")
	private boolean isAgency;
	private LicenseNumber registrationNumber;
	/**
	 * Starts empty, and setLicenseNumbers stores a copy, so the caller's list can change
	 * afterwards without affecting this one.
	 */
	private ArrayList<LicenseNumber>licenseNumbers = new ArrayList<>();
	private boolean isDowngraded;
	private Boolean isLMSEnabled;
	private boolean isAgencyAdmin;
	private boolean isCustomPackageAllowed;
	/**
	 * isPremium starts at -1, so an unset tier is neither premium nor 0; only the value 1 counts
	 * as premium in this class. authExpiryTime starts at 0.
	 */
	private int isPremium = -1, authExpiryTime;
	private ArrayList<SocialMedia>socialMedias;
	@SerializedName("is_lead_msg_via_whatsapp")
	private boolean isLeadPushViaWhatsAppEnabled;
	@SerializedName("is_leads_push_notification_enabled")
	private boolean isLeadPushNotificationEnabled;
	@SerializedName("push_notification_schedule_interval")
	private int leadPushNotificationInterval;
	@SerializedName("name_l1")
	private String nameL1;
	private String agencyName;
	/**
	 * Gson accepts either "id" or "user_id"; if both appear, it keeps the one it reads last.
	 */
	@SerializedName(value = "id",alternate = "user_id")
	private String id;
	private boolean isNafazVerified;
	private boolean isRegaVerified;
	/**
	 * Follows the same alternate-key rule as id, with "auth_Key" as the second spelling.
	 */
	@SerializedName(value  = "authKey",alternate = "auth_Key")
	private String authKey;
	private ArrayList<Integer> identityIds;
	private ArrayList<String>realmRoles;
	private boolean isPaid,isPackageUser,isCreditUser;
	private boolean isKeyCloakAgent;

	/**
	 * Writes the same field as setCreditUser, so either setter has the same effect.
	 */
	public void setIsCreditUser(boolean isCreditUser) {
		this.isCreditUser = isCreditUser;
	}

	public AdditionalInformation getAdditionalInformation() {
		return this.additionalInformation;
	}

	public String getAgencyId() {
		return this.agencyId;
	}

	public String getAgencyName() {
		return this.agencyName;
	}

	public int getAuthExpiryTime() {
		return this.authExpiryTime;
	}

	public String getAuthKey() {
		return this.authKey;
	}

	public String getBrokerType() {
		return this.brokerType;
	}

	public String getEmail() {
		return this.email;
	}

	public String getExternalId() {
		return this.externalId;
	}

	public String getId() {
		return this.id;
	}

	public String getIdToken() {
		return this.idToken;
	}

	public ArrayList<Integer> getIdentityIds() {
		return identityIds;
	}

	/**
	 * Boxes the primitive field, so the result is never null.
	 */
	public Boolean getIsAgentProfileComplete() {
		return this.isAgentProfileComplete;
	}

	public boolean getIsCreditUser() {
		return this.isCreditUser;
	}

	public boolean getIsDowngraded() {
		return this.isDowngraded;
	}

	public boolean getIsKeyCloakAgent() {
		return this.isKeyCloakAgent;
	}

	public boolean getIsPackageUser() {
		return this.isPackageUser;
	}

	public boolean getIsPaid() {
		return this.isPaid;
	}

	public boolean getIsTruBroker() {
		return this.isTruBroker;
	}

	/**
	 * Returns null until setLMSEnabled or parsed JSON supplies a value.
	 */
	public Boolean getLMSEnabled() {
		return this.isLMSEnabled;
	}

	public int getLeadPushNotificationInterval() {
		return this.leadPushNotificationInterval;
	}

	public ArrayList<LicenseNumber> getLicenseNumbers() {
		return this.licenseNumbers;
	}

	public boolean getMobileVerified() {
		return this.isMobileVerified;
	}

	public String getName() {
		return this.name;
	}

	public String getNameL1() {
		return this.nameL1;
	}

	/**
	 * Returns the raw tier value: -1 when unset, 1 for premium, and any other stored number
	 * unchanged.
	 */
	public int getPackage() {
		return this.isPremium;
	}

	public PhoneNumber getPhoneNumber() {
		return this.phoneNumber;
	}

	public String getProfileImage() {
		return this.profileImage;
	}

	public ArrayList<String> getRealmRoles() {
		return this.realmRoles;
	}

	public String getRefreshToken() {
		return this.refreshToken;
	}

	public boolean getRegaVerified() {
		return this.isRegaVerified;
	}

	public LicenseNumber getRegistrationNumber() {
		return this.registrationNumber;
	}

	public String getRoleID() {
		return this.roleID;
	}

	public List<String> getRoles() {
		return this.roles;
	}

	public ArrayList<SocialMedia> getSocialMedias() {
		return this.socialMedias;
	}

	public String getStatus() {
		return this.status;
	}

	public UserConfigurationsUiModel getUserConfigurations() {
		return this.userConfigurations;
	}

	/**
	 * Returns a string resource id, not text: premiumPackage for 1, and regularPackage for every
	 * other value, including the initial -1.
	 */
	public int getUserPackageStr() {
		if (this.isPremium == 1) {
			return ResourceIds.premiumPackage;
		}
		return ResourceIds.regularPackage;
	}

	/**
	 * Parses roleID with 0 as the fallback and returns the first UserRoleEnum constant, in
	 * declaration order, whose getUserRole() equals the result. With no match the result is
	 * USER_ROLE_FREE. For example, roleID "2" returns the first constant whose role is 2.
	 */
	public UserRoleEnum getUserRoleEnum() {
		UserRoleEnum[] values = UserRoleEnum.values();
		for (UserRoleEnum next : values) {
			if (next.getUserRole() == StringUtils.toInt(this.roleID, 0)) {
				return next;
			}
		}
		return UserRoleEnum.USER_ROLE_FREE;
	}

	/**
	 * Performs the same lookup as getUserRoleEnum(), step for step, so both return the same
	 * constant for the same roleID.
	 */
	public UserRoleEnum getUserRoleEnum2() {
		UserRoleEnum[] values = UserRoleEnum.values();
		for (UserRoleEnum next : values) {
			if (next.getUserRole() == StringUtils.toInt(this.roleID, 0)) {
				return next;
			}
		}
		return UserRoleEnum.USER_ROLE_FREE;
	}

	/**
	 * The isAgency test runs on the first pass of the loop, so an agency profile always gets
	 * USER_ROLE_TYPE_TWO whatever roleID holds; otherwise the result matches getUserRoleEnum().
	 */
	public UserRoleEnum getUserRoleEnumByAgency() {
		UserRoleEnum[] values = UserRoleEnum.values();
		for (UserRoleEnum next : values) {
			if (this.isAgency) {
				return UserRoleEnum.USER_ROLE_TYPE_TWO;
			}
			if (next.getUserRole() == StringUtils.toInt(this.roleID, 0)) {
				return next;
			}
		}
		return UserRoleEnum.USER_ROLE_FREE;
	}

	/**
	 * Unlike the enum lookups, which fall back to 0, this passes 1 as the fallback.
	 */
	public int getUserRoleId() {
		return StringUtils.toInt(this.roleID, 1);
	}

	public boolean isAgency() {
		return this.isAgency;
	}

	public boolean isAgencyAdmin() {
		return this.isAgencyAdmin;
	}

	/**
	 * Returns true whatever was stored; getIsCreditUser() is the getter that reads the field.
	 */
	public boolean isCreditUser() {
		return true;
	}

	public boolean isCustomPackageAllowed() {
		return this.isCustomPackageAllowed;
	}

	public boolean isLeadPushNotificationEnabled() {
		return this.isLeadPushNotificationEnabled;
	}

	public boolean isLeadPushViaWhatsAppEnabled() {
		return this.isLeadPushViaWhatsAppEnabled;
	}

	public boolean isNafazVerified() {
		return this.isNafazVerified;
	}

	public boolean isPackageUser() {
		return this.isPackageUser;
	}

	/**
	 * For example, after setPremium(1) this is true; with the initial -1 or any other value it is
	 * false.
	 */
	public boolean isPremium() {
		return 1 == this.isPremium;
	}

	/**
	 * Reads isNafazVerified, not the isVerified field, so its result follows setNafazVerified.
	 */
	public boolean isVerified() {
		return this.isNafazVerified;
	}

	public boolean hasPassword() {
		return this.hasPassword;
	}

	public void setAdditionalInformation(AdditionalInformation additionalInformation) {
		this.additionalInformation = additionalInformation;
	}

	public void setAgency(boolean isAgency) {
		this.isAgency = isAgency;
	}

	public void setAgencyAdmin(boolean isAgencyAdmin) {
		this.isAgencyAdmin = isAgencyAdmin;
	}

	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}

	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}

	public void setAuthExpiryTime(int authExpiryTime) {
		this.authExpiryTime = authExpiryTime;
	}

	public void setAuthKey(String authKey) {
		this.authKey = authKey;
	}

	public void setBrokerType(String brokerType) {
		this.brokerType = brokerType;
	}

	public void setCreditUser(boolean isCreditUser) {
		this.isCreditUser = isCreditUser;
	}

	public void setCustomPackageAllowed(boolean isCustomPackageAllowed) {
		this.isCustomPackageAllowed = isCustomPackageAllowed;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	public void setHasPassword(boolean hasPassword) {
		this.hasPassword = hasPassword;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdToken(String idToken) {
		this.idToken = idToken;
	}

	/**
	 * Copies the argument into a new list, so a null argument throws NullPointerException from the
	 * ArrayList constructor. setLicenseNumbers and setRealmRoles work the same way, but the
	 * matching getters return the stored list itself.
	 */
	public void setIdentityIds(ArrayList<Integer> list) {
		this.identityIds = new ArrayList<>(list);
	}

	/**
	 * Unboxes into a primitive field, so passing null throws NullPointerException.
	 */
	public void setIsAgentProfileComplete(Boolean isAgentProfileComplete) {
		this.isAgentProfileComplete = isAgentProfileComplete;
	}

	public void setIsDowngraded(boolean isDowngraded) {
		this.isDowngraded = isDowngraded;
	}

	public void setIsKeyCloakAgent(boolean isKeyCloakAgent) {
		this.isKeyCloakAgent = isKeyCloakAgent;
	}

	public void setIsPaid(boolean isPaid) {
		this.isPaid = isPaid;
	}

	public void setIsTruBroker(boolean isTruBroker) {
		this.isTruBroker = isTruBroker;
	}

	public void setLMSEnabled(Boolean isLMSEnabled) {
		this.isLMSEnabled = isLMSEnabled;
	}

	public void setLeadPushNotificationEnabled(boolean isLeadPushNotificationEnabled) {
		this.isLeadPushNotificationEnabled = isLeadPushNotificationEnabled;
	}

	public void setLeadPushNotificationInterval(int leadPushNotificationInterval) {
		this.leadPushNotificationInterval = leadPushNotificationInterval;
	}

	public void setLeadPushViaWhatsAppEnabled(boolean isLeadPushViaWhatsAppEnabled) {
		this.isLeadPushViaWhatsAppEnabled = isLeadPushViaWhatsAppEnabled;
	}

	public void setLicenseNumbers(ArrayList<LicenseNumber> list) {
		this.licenseNumbers = new ArrayList<>(list);
	}

	public void setMobileVerified(boolean isMobileVerified) {
		this.isMobileVerified = isMobileVerified;
	}

	public void setNafazVerified(boolean isNafazVerified) {
		this.isNafazVerified = isNafazVerified;
	}

	public void setName(String name) {
		this.name = name;
		// The only setter in this class that notifies data binding; views bound to other
		// properties are not refreshed when their setters run.
		notifyPropertyChanged(BindingIds.name);
	}

	public void setNameL1(String nameL1) {
		this.nameL1 = nameL1;
	}

	public void setPremium(int isPremium) {
		this.isPremium = isPremium;
	}

	public void setPackageUser(boolean isPackageUser) {
		this.isPackageUser = isPackageUser;
	}

	public void setPhoneNumber(PhoneNumber phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setProfileImage(String profileImage) {
		this.profileImage = profileImage;
	}

	public void setRealmRoles(ArrayList<String> list) {
		this.realmRoles = new ArrayList<>(list);
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setRegaVerified(boolean isRegaVerified) {
		this.isRegaVerified = isRegaVerified;
	}

	public void setRegistrationNumber(LicenseNumber registrationNumber) {
		this.registrationNumber = registrationNumber;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public void setRoles(List<String> roles) {
		this.roles = roles;
	}

	public void setSocialMedias(ArrayList<SocialMedia> socialMedias) {
		this.socialMedias = socialMedias;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUserConfigurations(UserConfigurationsUiModel userConfigurations) {
		this.userConfigurations = userConfigurations;
	}

	public void setVerified(boolean isVerified) {
		this.isVerified = isVerified;
	}

	/**
	 * Serializable entry for one social media link. Its fields are package-private, so code in
	 * this package can read them without the getters.
	 */
	public static class SocialMedia implements Serializable {
		int id;
		String profile;
		String titlePrimary, titleSecondary;

		public int getId() {
			return id;
		}

		public String getProfile() {
			return profile;
		}

		public String getTitlePrimary() {
			return titlePrimary;
		}

		public String getTitleSecondary() {
			return titleSecondary;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setProfile(String profile) {
			this.profile = profile;
		}

		public void setTitlePrimary(String titlePrimary) {
			this.titlePrimary = titlePrimary;
		}

		public void setTitleSecondary(String titleSecondary) {
			this.titleSecondary = titleSecondary;
		}
	}



	/**
	 * When useIdentityIds is true and identityIds has an element, the first element's string form
	 * is parsed with 0 as the fallback and matched the same way as roleID. For example,
	 * identityIds [3, 1] looks up role 3, and the result is USER_ROLE_FREE if nothing matches. A
	 * null first element throws NullPointerException on toString(). In every other case the method
	 * delegates to getUserRoleEnum().
	 */
	public UserRoleEnum getUserRoleEnum(boolean useIdentityIds) {
		if (useIdentityIds && identityIds != null && !identityIds.isEmpty()) {
			UserRoleEnum[] values = UserRoleEnum.values();
			for (UserRoleEnum next : values) {
				if (next.getUserRole() == StringUtils.toInt(identityIds.get(0).toString(), 0)) {
					return next;
				}
			}
			return UserRoleEnum.USER_ROLE_FREE;
		} else {
			return getUserRoleEnum();
		}
	}
}
