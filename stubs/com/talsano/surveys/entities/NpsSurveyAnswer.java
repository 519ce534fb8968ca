// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.entities;

public class NpsSurveyAnswer extends ParcelableEntity {
    public String leftText;
    public String rightText;
}
