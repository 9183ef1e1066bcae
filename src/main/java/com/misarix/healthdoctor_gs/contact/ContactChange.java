/*
 * Empty event class that ContactManager posts on EventBus after storing the contact list.
 */
package com.misarix.healthdoctor_gs.contact;

public class ContactChange {
}
