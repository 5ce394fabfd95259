/*
 * Plain data holder for one recent agency entry: agency, external and city IDs, a creation date
 * and a numeric id, with no checks on any value.
 */
package com.talrinia.browselisting.model;

import java.util.Date;

public final class RecentAgenciesModel {

   private String externalId;

   private String agencyId;

   private String cityId;

   private Date createdDate;

   /**
    * Neither constructor sets this, so it stays 0 until setId is called.
    */
   private int id;

   public String getAgencyId() {
       return this.agencyId;
   }

   public String getCityId() {
       return this.cityId;
   }

   public Date getCreatedDate() {
       return this.createdDate;
   }

   public String getExternalId() {
       return this.externalId;
   }

    public int getId() {
        return this.id;
    }

   public void setAgencyId(String agencyId) {
       this.agencyId = agencyId;
   }

   public void setCityId(String cityId) {
       this.cityId = cityId;
   }

   public void setCreatedDate(Date createdDate) {
       this.createdDate = createdDate;
   }

   public void setExternalId(String externalId) {
       this.externalId = externalId;
   }

    public void setId(int id) {
        this.id = id;
    }

    public RecentAgenciesModel() {
   }

    /**
     * Fills every field except id; the parameter order puts agencyId before externalId, which
     * differs from the field order.
     */
    public RecentAgenciesModel(String agencyId, String externalId, String cityId, Date createdDate) {
        this.agencyId = agencyId;
        this.externalId = externalId;
        this.cityId = cityId;
        this.createdDate = createdDate;
    }
}
