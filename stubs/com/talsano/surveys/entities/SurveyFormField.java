// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.entities;

public class SurveyFormField extends ParcelableEntity {
    public String type;
    public String label;
    public boolean required;

    public String getFieldType() {
        return type == null ? "" : type;
    }
}
