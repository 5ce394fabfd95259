/*
 * Models an agent profile that Gson fills from JSON and that can be passed by Java serialization
 * or as an Android Parcel. Names and descriptions are kept as language-keyed maps, with string
 * setters and getters that turn them to and from JSON text. Display helpers pick the best
 * available image and prefer the regAuthorities list over the flat registration fields.
 * writeToParcel and the Parcel constructor must keep the same field order. Inside the Parcel, the
 * nested AgentImages goes through Java serialization, while the images and reg authorities use
 * list writes.
 */
package com.talrinia.common.model.api6;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.enums.ImageLoadingPriortiesEnum;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class Agent implements Serializable, Parcelable {

    /**
     * This fixed value keeps Java-serialized Agents readable after the class changes, as long as
     * the field types stay compatible.
     */
    private static final long serialVersionUID = 2519155623678466538L;
    @SerializedName("agent_id")
    private String agentId;
    @SerializedName("email")
    String email;
    private String logo;
    @SerializedName(value = "cdn_logo")
    private AgentImages cdnLogo;
    /**
     * Keys are the language prefixes passed to getName, and each value is the name in that
     * language.
     */
    private Map<String, String> name;
    private String description;
    /**
     * Separate from description: this map feeds getDescriptionString and both setDescriptionMap
     * overloads, while the description string travels only through the Parcel.
     */
    private Map<String, String> descriptionMap;
    private String phone;
    private String mobile;
    private String website;
    private String address;
    private String user_id;
    private String url;
    @SerializedName(value = "gov_reg_number_1")
    private String govRegNumber1;
    @SerializedName("gov_reg_authority_1")
    private String govRegAuthority1;
    @SerializedName("gov_reg_authority_2")
    private String govRegAuthority2;
    @SerializedName("gov_reg_number_2")
    private String govRegNumber2;
    /**
     * When it is non-empty, its first entry takes priority in getAgentDisplayImage.
     */
    @SerializedName("images_list")
    ArrayList<Images> imagesList;
    @SerializedName("reg_authority")
    ArrayList<RegAuthority> regAuthorities;

    public Agent() {

    }

    /**
     * Only the hit's agent_id key is used, and org.json getString throws JSONException when that
     * key is missing. Returns this so the call can be chained after construction.
     */
    public Agent createAlgoliaAgentObject(JSONObject agentHit) throws JSONException {
        setAgentId(agentHit.getString("agent_id"));
        return this;
    }


    public String getAddress() {
        return address;
    }

    /**
     * Falls back in this order: the first image in imagesList at medium priority, then the CDN
     * logo's display URL, then logo. If logo contains "resize", a fixed 250 by 250 size is
     * appended; otherwise logo is returned as is, which may be null. For example, with no images
     * or CDN logo, the logo "a?resize=1" gives "a?resize=1&h=250&w=250".
     */
    public String getAgentDisplayImage() {
        if (imagesList != null && imagesList.size() > 0) {
            return imagesList.get(0).getUrl(ImageLoadingPriortiesEnum.MEDIUM, false);
        } else if (cdnLogo != null && cdnLogo.getUrlPathDisplay() != null) {
            return cdnLogo.getUrlPathDisplay();
        } else if (logo != null && logo.contains("resize")) {
            return logo.concat("&h=250&w=250");
        } else {
            return logo;
        }
    }

    public String getAgentId() {
        return agentId;
    }

    public AgentImages getCdnLogo() {
        return cdnLogo;
    }

    /**
     * Serializes descriptionMap, not the description field, to JSON text, and
     * setDescriptionMap(String) reverses it. A null map gives the text null.
     */
    public String getDescriptionString() {
        Gson gson = new Gson();
        Type descriptions = new TypeToken<HashMap<String, String>>() {
        }.getType();
        String descriptionJson = gson.toJson(descriptionMap, descriptions);
        return descriptionJson;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Entries 0 and 1 of regAuthorities override the flat fields when the list is long enough. The
     * matching setters change only the flat fields, so those values stay hidden while the list
     * holds the entries.
     */
    public String getGovRegAuthority1() {
        if (getRegAuthorities() != null && getRegAuthorities().size() > 0) {
            return getRegAuthorities().get(0).getGovRegAuthority();
        }
        return govRegAuthority1;
    }

    /**
     * Needs at least two list entries. With exactly one, authority 1 comes from the list, but this
     * getter falls back to the flat field.
     */
    public String getGovRegAuthority2() {
        if (getRegAuthorities() != null && getRegAuthorities().size() > 1) {
            return getRegAuthorities().get(1).getGovRegAuthority();
        }
        return govRegAuthority2;
    }

    public String getGovRegNumber1() {
        if (getRegAuthorities() != null && getRegAuthorities().size() > 0) {
            return getRegAuthorities().get(0).getGovRegNumber();
        }
        return govRegNumber1;
    }

    public String getGovRegNumber2() {
        if (getRegAuthorities() != null && getRegAuthorities().size() > 1) {
            return getRegAuthorities().get(1).getGovRegNumber();
        }
        return govRegNumber2;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName(String languagePrefix) {
        // Returns an empty string when the map is null or lacks the prefix, but a key that maps to
        // null still yields null.
        return name != null && name.containsKey(languagePrefix) ? name.get(languagePrefix) : "";
    }

    public String getNameString() {
        Gson gson = new Gson();
        Type names = new TypeToken<HashMap<String, String>>() {
        }.getType();
        String nameJson = gson.toJson(name, names);
        return nameJson;
    }

    public String getPhone() {
        return phone;
    }

    public ArrayList<RegAuthority> getRegAuthorities() {
        return regAuthorities;
    }

    /**
     * Unlike the map getters, this encodes one string as a JSON string literal. A url of abc comes
     * back with surrounding quotes, a null url gives the text null, and setUrl accepts either form
     * back.
     */
    public String getUrlString() {
        Gson gson = new Gson();
        String nameJson = gson.toJson(url);
        return nameJson;
    }

    public String getUserId() {
        return user_id;
    }

    public String getWebsite() {
        return website;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setCdnLogo(AgentImages cdnLogo) {
        this.cdnLogo = cdnLogo;
    }

    public void setDescriptionMap(Map<String, String> descriptionMap) {
        this.descriptionMap = descriptionMap;
    }

    /**
     * Parses JSON text into a HashMap. Gson throws on malformed input, and null input leaves the
     * map null.
     */
    public void setDescriptionMap(String descriptionString) {
        Gson gson = new Gson();
        Type descriptions = new TypeToken<HashMap<String, String>>() {
        }.getType();
        descriptionMap = gson.fromJson(descriptionString, descriptions);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGovRegAuthority1(String govRegAuthority1) {
        this.govRegAuthority1 = govRegAuthority1;
    }

    public void setGovRegAuthority2(String govRegAuthority2) {
        this.govRegAuthority2 = govRegAuthority2;
    }

    public void setGovRegNumber1(String govRegNumber1) {
        this.govRegNumber1 = govRegNumber1;
    }

    public void setGovRegNumber2(String govRegNumber2) {
        this.govRegNumber2 = govRegNumber2;
    }

    public void setImagesList(ArrayList<Images> imagesList) {
        this.imagesList = imagesList;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    /**
     * Reverses getNameString and follows the same parsing rules as setDescriptionMap(String).
     */
    public void setName(String nameString) {
        Gson gson = new Gson();
        Type names = new TypeToken<HashMap<String, String>>() {
        }.getType();
        this.name = gson.fromJson(nameString, names);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegAuthorities(ArrayList<RegAuthority> regAuthorities) {
        this.regAuthorities = regAuthorities;
    }

    /**
     * Takes JSON text, not a raw URL. A JSON string literal is stored without its quotes, an
     * object or array is stored as its JSON text, and null input or a JSON null clears url. For
     * example, a quoted x stores x, and {"a":1} stores {"a":1}.
     */
    public void setUrl(String urlString) {
        Gson gson = new Gson();
        JsonElement urlElement = gson.fromJson(urlString, JsonElement.class);
        this.url = urlElement == null || urlElement.isJsonNull() ? null
                : urlElement.isJsonPrimitive() ? urlElement.getAsString() : urlElement.toString();
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agentId);
        dest.writeString(this.logo);
        // Each map travels as a presence byte, then the entry count, then key and value pairs, and
        // the reader rebuilds a HashMap of that size.
        dest.writeByte((byte) (this.name == null ? 0 : 1));
        if (this.name != null) {
            dest.writeInt(this.name.size());
            for (Map.Entry<String, String> entry : this.name.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeString(this.description);
        dest.writeByte((byte) (this.descriptionMap != null ? 1 : 0));
        if (this.descriptionMap != null) {
            dest.writeInt(this.descriptionMap.size());
            for (Map.Entry<String, String> entry : this.descriptionMap.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeString(this.phone);
        dest.writeString(this.mobile);
        dest.writeString(this.website);
        dest.writeString(this.address);
        dest.writeString(this.user_id);
        dest.writeString(this.url);
        dest.writeString(this.govRegNumber1);
        dest.writeString(this.govRegAuthority1);
        dest.writeString(this.govRegAuthority2);
        dest.writeString(this.govRegNumber2);
        // AgentImages is Serializable but not Parcelable, so it is written with Java serialization
        // inside the Parcel.
        dest.writeSerializable(this.cdnLogo);
        dest.writeString(this.email);
        // A typed list is written without per-item class names, so the reader must use
        // Images.CREATOR. writeList, used for regAuthorities, stores class information with each
        // item instead.
        dest.writeTypedList(imagesList);
        dest.writeList(regAuthorities);
    }

    /**
     * Reads back in writeToParcel's order, so any field added on one side must go in at the same
     * position on the other.
     */
    protected Agent(Parcel in) {
        this.agentId = in.readString();
        this.logo = in.readString();
        byte tmpName = in.readByte();
        // Only a byte of 1 marks a present map; any other value leaves name null.
        if (tmpName == 1) {
            int nameSize = in.readInt();
            this.name = new HashMap<String, String>(nameSize);
            for (int i = 0; i < nameSize; i++) {
                String key = in.readString();
                String value = in.readString();
                this.name.put(key, value);
            }
        }
        this.description = in.readString();
        byte tmpDescriptionMap = in.readByte();
        if (tmpDescriptionMap == 1) {
            int descriptionMapSize = in.readInt();
            this.descriptionMap = new HashMap<String, String>(descriptionMapSize);
            for (int i = 0; i < descriptionMapSize; i++) {
                String key = in.readString();
                String value = in.readString();
                this.descriptionMap.put(key, value);
            }
        }
        this.phone = in.readString();
        this.mobile = in.readString();
        this.website = in.readString();
        this.address = in.readString();
        this.user_id = in.readString();
        this.url = in.readString();
        this.govRegNumber1 = in.readString();
        this.govRegAuthority1 = in.readString();
        this.govRegAuthority2 = in.readString();
        this.govRegNumber2 = in.readString();
        this.cdnLogo = (AgentImages) in.readSerializable();
        this.email = in.readString();
        imagesList = in.createTypedArrayList(Images.CREATOR);
        // A fresh list is filled here, so a regAuthorities that was null before writing comes back
        // as an empty list. The gov reg getters then still fall back to the flat fields, because
        // the list size is 0.
        regAuthorities = new ArrayList<>();
        in.readList(regAuthorities, RegAuthority.class.getClassLoader());

    }

    public static final Parcelable.Creator<Agent> CREATOR = new Parcelable.Creator<Agent>() {
        @Override
        public Agent createFromParcel(Parcel source) {
            return new Agent(source);
        }

        @Override
        public Agent[] newArray(int size) {
            return new Agent[size];
        }
    };
}
