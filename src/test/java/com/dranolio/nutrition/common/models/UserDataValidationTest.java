package com.dranolio.nutrition.common.models;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The registration form's input rules: its email button only works while the entered data is
 * valid.
 */
public class UserDataValidationTest {

    private static UserData.Builder complete() {
        return UserData.builder()
                .setFirstName("Ann")
                .setLastName("Lee")
                .setEmail("ann@example.org")
                .setGender(Gender.FEMALE)
                .setPassword("secret");
    }

    @Test
    public void completeFormIsValid() {
        assertTrue(complete().build().isValid());
    }

    @Test
    public void eachMissingOrBlankFieldMakesTheFormInvalid() {
        assertFalse(complete().setFirstName(" ").build().isValid());
        assertFalse(complete().setLastName(null).build().isValid());
        assertFalse(complete().setEmail("ann.example.org").build().isValid());
        assertFalse(complete().setEmail(null).build().isValid());
        assertFalse(complete().setGender(Gender.NONE).build().isValid());
        assertFalse(complete().setGender(null).build().isValid());
        assertFalse(complete().setPassword("   ").build().isValid());
    }

    @Test
    public void partlyFilledFormIsInvalidWithoutFailing() {
        // the form is checked after every single field change, starting from an empty builder
        assertFalse(UserData.builder().setEmail("ann@example.org").build().isValid());
    }
}
