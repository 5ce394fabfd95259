/*
 * Test class in the ListingContactManager package that declares no members.
 */
package com.talrinia.browselisting.communication;

public class ListingContactManagerTest {

}
