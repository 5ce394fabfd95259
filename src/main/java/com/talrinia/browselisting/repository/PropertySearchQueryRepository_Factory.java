/*
 * Supplies PropertySearchQueryRepository instances from two DAO providers, one for property search
 * queries and one for activity-log search queries. get() reads both in that order, casts the
 * values and passes them to newInstance, which calls the constructor. create only wraps the
 * providers.
 */
package com.talrinia.browselisting.repository;

import com.talrinia.browselisting.dao.ActivityLogSearchQueryDao;
import com.talrinia.browselisting.dao.PropertySearchQueryDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PropertySearchQueryRepository_Factory implements Factory {
    private final Provider propertySearchQueryDaoProvider;
    
    private final Provider activityLogSearchQueryDaoProvider;
    
    public PropertySearchQueryRepository_Factory(Provider propertySearchQueryDaoProvider,
                                                 Provider activityLogSearchQueryDaoProvider) {
        this.propertySearchQueryDaoProvider = propertySearchQueryDaoProvider;
        this.activityLogSearchQueryDaoProvider = activityLogSearchQueryDaoProvider;
    }
    
    public static PropertySearchQueryRepository_Factory create(Provider propertySearchQueryDaoProvider,
                                                               Provider activityLogSearchQueryDaoProvider) {
        return new PropertySearchQueryRepository_Factory(propertySearchQueryDaoProvider, activityLogSearchQueryDaoProvider);
    }
    
    /**
     * The two DAO parameters are distinct types, so swapping them is caught at compile time; the
     * order must still match the constructor.
     */
    public static PropertySearchQueryRepository newInstance(PropertySearchQueryDao propertySearchQueryDao,
                                                            ActivityLogSearchQueryDao activityLogSearchQueryDao) {
        return new PropertySearchQueryRepository(propertySearchQueryDao, activityLogSearchQueryDao);
    }
    
    /**
     * Returns a new repository per call; no instance is kept in the factory.
     */
    @Override
    public PropertySearchQueryRepository get() {
        return newInstance((PropertySearchQueryDao)propertySearchQueryDaoProvider.get(),
                (ActivityLogSearchQueryDao)activityLogSearchQueryDaoProvider.get());
    }
}
