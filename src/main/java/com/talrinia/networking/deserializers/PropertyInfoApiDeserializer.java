/*
 * Turns a property JSON object into a PropertyInfo along one of two paths. When the object has a
 * "dow_item" member, getDotQPropertyObject builds the result by hand from that nested object.
 * Otherwise a Gson instance with a Location adapter parses the whole object reflectively, and
 * deserialize then overwrites or adds fields read straight from the JSON. Localized text is chosen
 * by appending Configuration.LANGUAGE_CONFIGURATION to key names, with a fallback to the plain key
 * where the code checks for one. The language read from the preference handler at construction is
 * used only on the dow_item path, to title the category.
 */
package com.talrinia.networking.deserializers;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.Amenities;
import com.talrinia.common.model.Amenity;
import com.talrinia.common.model.Category;
import com.talrinia.common.model.CoverPhoto;
import com.talrinia.common.model.Image;
import com.talrinia.common.model.Location;
import com.talrinia.common.model.LocationBreadCrumb;
import com.talrinia.common.model.PhoneNumber;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.model.detailSearch.PropertyExtraFields;
import com.talrinia.common.model.ui.RegaInfoExtraFields;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PropertyInfoApiDeserializer implements JsonDeserializer<PropertyInfo> {

    /**
     * Reflective parser for the non-dow_item path. It is built with a LocationApi7Deserializer, so
     * Location values inside the property go through that adapter instead of plain field mapping.
     */
    Gson gson;
    /**
     * Copied once from the preference handler in the constructor, so this instance does not see
     * later changes to the language preference.
     */
    String selectedLanguage;

    public PropertyInfoApiDeserializer(PreferenceHandler preferenceHandler) {
        gson = new GsonBuilder().registerTypeAdapter(Location.class, new LocationApi7Deserializer(preferenceHandler)).create();
        selectedLanguage = preferenceHandler.getLanguage();
    }

    @Override
    public PropertyInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonObject throws if the element is not a JSON object, so callers must pass an
        // object.
        JsonObject jsonobject = json.getAsJsonObject();

        // A dow_item payload skips the reflective parse entirely and is mapped field by field.
        if (jsonobject.has("dow_item"))
            return getDotQPropertyObject(jsonobject);

        // The reflective parse runs first, so every setter below overrides what Gson filled in
        // from matching field names.
        PropertyInfo propertyInfo = gson.fromJson(json, PropertyInfo.class);
        // With no language suffix, the "title" key must exist; a JSON null title becomes a single
        // space instead of null.
        if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
            propertyInfo.setTitle(!jsonobject.get("title").isJsonNull()? jsonobject.get("title").getAsString():" ");
        } else {
            // With a suffix S, the key "title_S" is read. It must be present and not JSON null,
            // since there is no fallback here.
            propertyInfo.setTitle(jsonobject.get("title_" + Configuration.LANGUAGE_CONFIGURATION).getAsString());
        }

        if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
            propertyInfo.setDescription(!jsonobject.get("description").isJsonNull()? jsonobject.get("description").getAsString():" ");
            propertyInfo.setTitle(!jsonobject.get("title").isJsonNull()? jsonobject.get("title").getAsString():" ");
        } else {
            // The suffixed description is set only when present and not JSON null. Otherwise the
            // value from the reflective parse is kept.
            if (jsonobject.has("description_" + Configuration.LANGUAGE_CONFIGURATION) && !jsonobject.get("description_" + Configuration.LANGUAGE_CONFIGURATION).isJsonNull())
                propertyInfo.setDescription(jsonobject.get("description_" + Configuration.LANGUAGE_CONFIGURATION).getAsString());
            propertyInfo.setTitle(jsonobject.get("title_" + Configuration.LANGUAGE_CONFIGURATION).getAsString());
        }
        // Amenity groups are rebuilt by hand so their text can follow the language suffix.
        List<Amenities> amenities = new ArrayList<>();
        // getAsJsonArray returns null for an absent key. In that case setAmenities is not called
        // and the reflectively parsed value stays.
        JsonArray amenitiesArray = jsonobject.getAsJsonArray("amenities");
        if (amenitiesArray != null) {
            for (int i = 0; i < amenitiesArray.size(); i++) {
                JsonObject amenitiesObj = amenitiesArray.get(i).getAsJsonObject();
                Amenities model = new Amenities();
                // groupRank and externalGroupID are read as required ints on every group.
                model.setGroupRank(amenitiesObj.get("groupRank").getAsInt());
                if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
                    model.setText(amenitiesObj.get("text").getAsString());
                } else {
                    // The suffixed text is used when present and not JSON null; otherwise the
                    // plain "text" key is read. For example, with suffix S and only "text"
                    // present, the plain value is used.
                    String variableName = "text_" + Configuration.LANGUAGE_CONFIGURATION;
                    if (amenitiesObj.has(variableName) && !amenitiesObj.get("text_" + Configuration.LANGUAGE_CONFIGURATION).isJsonNull()) {
                        model.setText(amenitiesObj.get(variableName).getAsString());
                    } else {
                        model.setText(amenitiesObj.get("text").getAsString());
                    }
                }

                model.setExternalGroupID(amenitiesObj.get("externalGroupID").getAsInt());

                List<Amenity> amenities1 = new ArrayList<>();
                // Each group must carry an "amenities" array; a missing key or a non-array value
                // throws here.
                JsonArray amenitiesArr = amenitiesObj.get("amenities").getAsJsonArray();
                if (amenitiesArr != null) {
                    for (int j = 0; j < amenitiesArr.size(); j++) {
                        JsonObject amenityObj = amenitiesArr.get(j).getAsJsonObject();
                        Amenity amenity = new Amenity();
                        amenity.setExternalID(amenityObj.get("externalID").getAsInt());
                        if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
                            amenity.setText(amenityObj.get("text").getAsString());
                        } else {
                            // Same suffix-then-plain fallback as the group text, applied to each
                            // amenity.
                            String variableName = "text_" + Configuration.LANGUAGE_CONFIGURATION;
                            if (amenityObj.has(variableName) && !amenityObj.get("text_" + Configuration.LANGUAGE_CONFIGURATION).isJsonNull()) {
                                amenity.setText(amenityObj.get(variableName).getAsString());
                            } else {
                                amenity.setText(amenityObj.get("text").getAsString());
                            }
                        }
                        // value and slug are read as strings and rank as an int. All three keys
                        // are required.
                        amenity.setValue(amenityObj.get("value").getAsString());
                        amenity.setSlug(amenityObj.get("slug").getAsString());
                        amenity.setRank(amenityObj.get("rank").getAsInt());
                        amenities1.add(amenity);
                    }
                    model.setAmenity(amenities1);
                    amenities.add(model);
                }
            }
            // The rebuilt list replaces the parsed one even when it is empty, for example when the
            // JSON array has no elements.
            propertyInfo.setAmenities(amenities);
        }
        if (jsonobject.has("extraFields") &&
                !jsonobject.get("extraFields").isJsonNull()) {
            JsonObject object = jsonobject.getAsJsonObject("extraFields");
            // The typed RegaInfoExtraFields is built only when both the licence number and the
            // expiry date keys exist. A fresh plain Gson is used, so no custom adapters apply.
            if (object.has("brokerage_and_marketing_license_number")&& object.has("ad_license_expiry_date")) {
                Gson gson1 = new GsonBuilder().create();
                RegaInfoExtraFields regaInfoExtraFields = gson1.fromJson(object, RegaInfoExtraFields.class);
                propertyInfo.setRegaInfoExtraFields(regaInfoExtraFields);
            }
            // The raw extraFields element is stored whenever it is present and not null, even when
            // the typed object above was not built.
            propertyInfo.setRegaInfoExtraFieldsJson(jsonobject.get("extraFields"));
        }

        // Only project.externalID is taken, as a string. A numeric ID becomes its decimal text.
        if (jsonobject.has("project")) {
            if (!jsonobject.get("project").isJsonNull()) {
                JsonObject jsonObject = jsonobject.getAsJsonObject("project");
                if (jsonObject.has("externalID") && !jsonObject.get("externalID").isJsonNull()) {
                    propertyInfo.setProjectId(jsonObject.get("externalID").getAsString());
                }
            }
        }

        if (jsonobject.has("phoneNumber") && !jsonobject.get("phoneNumber").isJsonNull()) {
            JsonObject jobj = jsonobject.getAsJsonObject("phoneNumber");
            // A plain Gson fills PhoneNumber from the object's own keys before the array fallbacks
            // below.
            Gson gson = new Gson();
            PhoneNumber phoneNumber = gson.fromJson(jobj.toString(), PhoneNumber.class);
            // When the scalar phone or mobile is missing, the first entry of the matching array is
            // used, read as its plain string value.
            if (phoneNumber.getPhone() == null){
                if (jobj.has("phoneNumbers")){
                    JsonArray phoneNumbersArray = jobj.getAsJsonArray("phoneNumbers");
                    if (phoneNumbersArray!=null && !phoneNumbersArray.isEmpty())
                        phoneNumber.setPhone(phoneNumbersArray.get(0).getAsString());
                }
            }
            if (phoneNumber.getMobile() == null){
                if (jobj.has("mobileNumbers")){
                    JsonArray mobileNumbersArray = jobj.getAsJsonArray("mobileNumbers");
                    if (mobileNumbersArray!=null && !mobileNumbersArray.isEmpty())
                        phoneNumber.setMobile(mobileNumbersArray.get(0).getAsString());
                }
            }
            propertyInfo.setPhoneNumber(phoneNumber);
        }

        // The literal text "null" is treated like a missing permit number and leaves the field
        // unchanged.
        if (jsonobject.has("permitNumber") && !jsonobject.get("permitNumber").isJsonNull()){
            String permitNumber = jsonobject.get("permitNumber").getAsString();
            if (!permitNumber.equals("null")){
                propertyInfo.setPermitNumber(permitNumber);
            }
        }
        // Applied only when the key is present and not JSON null; otherwise the reflectively
        // parsed value stays.
        if (jsonobject.has("hasRedirectionLink") && !jsonobject.get("hasRedirectionLink").isJsonNull()){
            boolean hasRedirectionLink = jsonobject.get("hasRedirectionLink").getAsBoolean();
            propertyInfo.setHasRedirectionLink(hasRedirectionLink);
        }

        return propertyInfo;
    }

    /**
     * Builds a PropertyInfo without reflection from the nested dow_item object. The title is set
     * to an empty string. The keys property_id, location_id, beds, baths, area, price,
     * images_count, is_fav, rent_frequency, dotw_deal_id, phone, mobile, whatsapp and
     * location_breadcrumb must all be present, because each is read without a presence check.
     * Optional sections are filled only when their objects or arrays exist.
     */
    private PropertyInfo getDotQPropertyObject(JsonObject jsonObject) {
        JsonObject dowObject = jsonObject.getAsJsonObject("dow_item");
        PropertyInfo propertyInfo = new PropertyInfo();
        // property_id is read as an int and stored as text, so 42 becomes "42".
        propertyInfo.setExternalID(String.valueOf(dowObject.get("property_id").getAsInt()));
        propertyInfo.setTitle("");
        propertyInfo.setLocationId(dowObject.get("location_id").getAsInt());
        propertyInfo.setBeds(dowObject.get("beds").getAsInt());
        // The same "beds" value fills both beds and rooms.
        propertyInfo.setRooms(dowObject.get("beds").getAsInt());
        propertyInfo.setBaths(dowObject.get("baths").getAsInt());
        propertyInfo.setArea(dowObject.get("area").getAsDouble());
        // The same "area" value fills both area and base area.
        propertyInfo.setBaseArea(dowObject.get("area").getAsDouble());
        propertyInfo.setPrice(dowObject.get("price").getAsDouble());
        // Only an absent downPayment key is skipped.
        if (dowObject.get("downPayment")!=null)
            propertyInfo.setDownPayment(dowObject.get("downPayment").getAsDouble());
        propertyInfo.setPhotoCount(dowObject.get("images_count").getAsInt());
        propertyInfo.setIsFavourite(dowObject.get("is_fav").getAsBoolean());
        propertyInfo.setRentFrequency(dowObject.get("rent_frequency").getAsString());
        propertyInfo.setDealOfWeekId(dowObject.get("dotw_deal_id").getAsString());

        PhoneNumber phoneNumber = new PhoneNumber();
        JsonObject agentDetails = dowObject.getAsJsonObject("agent_details");
        String tempProxyPhone;
        JsonObject proxyNumberObject;
        // proxy_number is used only when it is a JSON object. Its phone and mobile keys are each
        // copied when present, into the proxy fields.
        if (dowObject.has("proxy_number") && dowObject.get("proxy_number").isJsonObject()) {
            proxyNumberObject = dowObject.get("proxy_number").getAsJsonObject();
            if (proxyNumberObject != null) {
                if (proxyNumberObject.has("phone")) {
                    tempProxyPhone = proxyNumberObject.get("phone").getAsString();
                    phoneNumber.setProxyPhone(tempProxyPhone);
                }
                if (proxyNumberObject.has("mobile")) {
                    tempProxyPhone = proxyNumberObject.get("mobile").getAsString();
                    phoneNumber.setProxyMobile(tempProxyPhone);
                }
            }
        }

        // The dow_item phone wins when it is not JSON null and passes
        // StringUtils.isValidPhoneNumber. Otherwise the agent_details phone is tried under the
        // same test. If both fail, phone stays unset.
        if (!dowObject.get("phone").isJsonNull() && StringUtils.isValidPhoneNumber(dowObject.get("phone").getAsString()))
            phoneNumber.setPhone(dowObject.get("phone").getAsString());
        else if (agentDetails != null && !agentDetails.get("phone").isJsonNull() && StringUtils.isValidPhoneNumber(agentDetails.get("phone").getAsString()))
            phoneNumber.setPhone(agentDetails.get("phone").getAsString());
        // Mobile follows the same order as phone: first the dow_item value, then the agent_details
        // value.
        if (!dowObject.get("mobile").isJsonNull() && StringUtils.isValidPhoneNumber(dowObject.get("mobile").getAsString()))
            phoneNumber.setMobile(dowObject.get("mobile").getAsString());
        else if (agentDetails != null && !agentDetails.get("mobile").isJsonNull() && StringUtils.isValidPhoneNumber(agentDetails.get("mobile").getAsString()))
            phoneNumber.setMobile(agentDetails.get("mobile").getAsString());

        // Whatsapp has no agent_details fallback.
        if (!dowObject.get("whatsapp").isJsonNull() && StringUtils.isValidPhoneNumber(dowObject.get("whatsapp").getAsString()))
            phoneNumber.setWhatsapp(dowObject.get("whatsapp").getAsString());
        propertyInfo.setPhoneNumber(phoneNumber);

        // Location text is stored in a map keyed by the configured primary and secondary language
        // codes. Both keys must exist when the object is present.
        JsonObject locationTextObject = dowObject.getAsJsonObject("location_text");
        if (locationTextObject != null) {
            HashMap<String, String> locationTextHashMap = new HashMap<>();
            locationTextHashMap.put(Configuration.PRIMARY_LANGUAGE, locationTextObject.get(Configuration.PRIMARY_LANGUAGE).getAsString());
            locationTextHashMap.put(Configuration.SECONDARY_LANGUAGE, locationTextObject.get(Configuration.SECONDARY_LANGUAGE).getAsString());
            propertyInfo.setLocationText(locationTextHashMap);
        }
        // The presence check and the fields read both use the "extraFields" object of dow_item.
        if(dowObject.has("extraFields") && dowObject.getAsJsonObject("extraFields").has("dldPropertySK")) {
            JsonObject propertyExtraFieldsObject = dowObject.getAsJsonObject("extraFields");
            if (propertyExtraFieldsObject != null) {
                PropertyExtraFields propertyExtraFields = new PropertyExtraFields();
                // Once dldPropertySK is present, booking_end_date and booking_start_date are also
                // required.
                propertyExtraFields.setDldPropertySK(propertyExtraFieldsObject.get("dldPropertySK").getAsString());
                propertyExtraFields.setBookingEndDate(propertyExtraFieldsObject.get("booking_end_date").getAsString());
                propertyExtraFields.setBookingStartDate(propertyExtraFieldsObject.get("booking_start_date").getAsString());
                propertyInfo.setPropertyExtraFields(propertyExtraFields);
            }
        }
        JsonObject typeInfo = dowObject.getAsJsonObject("type_info");
        if (typeInfo != null) {
            PropertyTypeInfo propertyTypeInfo = new PropertyTypeInfo();
            // The type info is attached before it is filled. Because the same object is mutated
            // afterwards, the later setters are visible through propertyInfo.
            propertyInfo.setPropertyTypeInfo(propertyTypeInfo);
            propertyTypeInfo.setTypeId(typeInfo.get("type_id").getAsInt());
            propertyTypeInfo.setParentId(typeInfo.get("type_parent_id").getAsInt());
            JsonObject typeTitleObject = typeInfo.getAsJsonObject("type_title");
            if (typeTitleObject != null) {
                propertyTypeInfo.setTitleLang1(typeTitleObject.get(Configuration.PRIMARY_LANGUAGE).getAsString());
                propertyTypeInfo.setTitleLang2(typeTitleObject.get(Configuration.SECONDARY_LANGUAGE).getAsString());
            }
            JsonObject typeTitleAlt1Object = typeInfo.getAsJsonObject("type_title_alt1");
            if (typeTitleAlt1Object != null) {
                propertyTypeInfo.setTitleAlt1Lang1(typeTitleAlt1Object.get(Configuration.PRIMARY_LANGUAGE).getAsString());
                propertyTypeInfo.setTitleAlt1Lang2(typeTitleAlt1Object.get(Configuration.SECONDARY_LANGUAGE).getAsString());
            }
            // The single Category uses the type and parent IDs as text. It passes the
            // selected-language title for both title arguments, and adds the type slug and the
            // property's external ID. The title getter reads the titles set just above.
            Category category = new Category(propertyTypeInfo.getTypeId().toString(), propertyTypeInfo.getParentId().toString(), propertyTypeInfo.getTitle(LanguageEnum.fromString(selectedLanguage)), propertyTypeInfo.getTitle(LanguageEnum.fromString(selectedLanguage)), typeInfo.get("slug").getAsString(), String.valueOf(propertyInfo.getExternalID()));
            Category[] categories = new Category[]{category};
            propertyInfo.setCategory(categories);
        }

        JsonArray imagesArray = dowObject.getAsJsonArray("images_list");
        if (imagesArray != null) {
            List<Image> photos = new ArrayList<>();
            for (int j = 0; j < imagesArray.size(); j++) {
                JsonObject imageObject = imagesArray.get(j).getAsJsonObject();
                if (imageObject != null) {
                    Image image = new Image();
                    // URL precedence: resize_path, then s3_path, then image_info's cdn_path_hd,
                    // cdn_path and path. An image with none of these is still added, with no URL.
                    if (imageObject.has("resize_path")) {
                        String url = imageObject.get("resize_path").getAsString();
                        // A width of 300 is appended to resize paths. "a.jpg" becomes
                        // "a.jpg?w=300", and "a.jpg?x=1" becomes "a.jpg?x=1&w=300".
                        if (url.contains("?"))
                            url = url + "&w=300";
                        else
                            url = url + "?w=300";

                        image.setUrl(url);
                    } else if (imageObject.has("s3_path")) {
                        image.setUrl(imageObject.get("s3_path").getAsString());
                    } else {
                        JsonObject imageInfoObject = imageObject.getAsJsonObject("image_info");
                        if (imageInfoObject != null) {
                            if (imageInfoObject.has("cdn_path_hd")) image.setUrl(imageInfoObject.get("cdn_path_hd").getAsString());
                            else if (imageInfoObject.has("cdn_path")) image.setUrl(imageInfoObject.get("cdn_path").getAsString());
                            else if (imageInfoObject.has("path")) image.setUrl(imageInfoObject.get("path").getAsString());
                        }
                    }
                    photos.add(image);
                }
            }

            propertyInfo.setPhotos(photos);

            // The cover photo reuses the first image's URL, which may be null if that image had no
            // source.
            if (photos.size() > 0) {
                CoverPhoto coverPhoto = new CoverPhoto();
                coverPhoto.setUrl(photos.get(0).getUrl());
                propertyInfo.setCoverPhoto(coverPhoto);
            }
        }
        // location_breadcrumb is required: a missing key makes jsonArray null and the size call
        // throws.
        JsonArray jsonArray = dowObject.getAsJsonArray("location_breadcrumb");
        Location[] location = new Location[jsonArray.size()];
        // The loop runs from last to first, but each entry is written to its own index, so the
        // array order matches the JSON order.
        for (int i = jsonArray.size() - 1; i >= 0; i--) {
            LocationBreadCrumb locationBreadCrumb = new LocationBreadCrumb();
            locationBreadCrumb.setFirstValue(jsonArray.get(i).getAsJsonObject().get("0").getAsInt());
            locationBreadCrumb.setSecondValue(jsonArray.get(i).getAsJsonObject().get("1").getAsString());
            locationBreadCrumb.setThirdValue(jsonArray.get(i).getAsJsonObject().get("1_ar").getAsString());

            HashMap<String, String> locationTitleMap = new HashMap<>();
            // The title object's fixed "en" and "ar" keys are stored under the configured primary
            // and secondary language codes.
            locationTitleMap.put(Configuration.PRIMARY_LANGUAGE, jsonArray.get(i).getAsJsonObject().get("title").getAsJsonObject().get("en").getAsString());
            locationTitleMap.put(Configuration.SECONDARY_LANGUAGE, jsonArray.get(i).getAsJsonObject().get("title").getAsJsonObject().get("ar").getAsString());
            locationBreadCrumb.setTitle(locationTitleMap);
            // The fourth argument is the 1-based position and the fifth is the breadcrumb's first
            // value as text. For example, index 0 with first value 5 gives "1" and "5".
            location[i] = new Location(null, locationBreadCrumb.getTitle(Configuration.PRIMARY_LANGUAGE), locationBreadCrumb.getTitle(Configuration.SECONDARY_LANGUAGE), String.valueOf(i + 1), String.valueOf(locationBreadCrumb.getFirstValue()), -1);
        }

        propertyInfo.setLocation(location);
        // userExternalID is read from the outer object, not from dow_item.
        if(jsonObject.has("userExternalID")) {
            propertyInfo.setAgentId(jsonObject.get("userExternalID").getAsString());
        }
        return propertyInfo;
    }

}
