// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.entities;

public class SurveyAnswer extends ParcelableEntity {
    public Long questionAnswerId;
    public String content;
    public String answerType;
}
