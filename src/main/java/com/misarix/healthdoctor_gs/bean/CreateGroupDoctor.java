package com.misarix.healthdoctor_gs.bean;

/**
 * Type with no fields or methods, so it carries no data.
 */
public class CreateGroupDoctor {
}
