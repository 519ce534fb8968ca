// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.entities;

import java.util.List;

public class SurveyCondition {
    public String type;
    public String name;
    public List<String> values;
    public Integer delay;

    public String getConditionType() {
        return type;
    }

    public int getDelay() {
        return delay == null ? 0 : delay;
    }
}
