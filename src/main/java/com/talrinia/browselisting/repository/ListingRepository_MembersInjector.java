/*
 * Sets the projectParser field of an existing ListingRepository in one of two ways. injectMembers
 * takes the parser from a stored provider. The static injectProjectParser takes a given parser,
 * and ListingRepository_Factory calls it after construction.
 */
package com.talrinia.browselisting.repository;

import com.talrinia.browselisting.parser.ProjectParser;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ListingRepository_MembersInjector implements MembersInjector {
    private final Provider projectParserProvider;
    
    public ListingRepository_MembersInjector(Provider projectParserProvider) {
        this.projectParserProvider = projectParserProvider;
    }
    
    public static MembersInjector create(Provider projectParserProvider) {
        return new ListingRepository_MembersInjector(projectParserProvider);
    }
    
    /**
     * Writes the field directly, so it needs package access to projectParser and overwrites any
     * value already there.
     */
    public static void injectProjectParser(ListingRepository listingRepository, ProjectParser projectParser) {
        listingRepository.projectParser = projectParser;
    }
    
    /**
     * Untyped entry point; the cast throws a ClassCastException for any object that is not a
     * ListingRepository.
     */
    public void injectMembers(Object obj) {
        injectMembers((ListingRepository) obj);
    }
    
    public void injectMembers(ListingRepository listingRepository) {
        injectProjectParser(listingRepository, (ProjectParser) this.projectParserProvider.get());
    }
}
