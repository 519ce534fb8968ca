// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.entities;

import java.util.ArrayList;
import java.util.List;

public class Survey {
    public String id;
    public String name;
    public int percentage = 100;
    public List<SurveyCondition> conditions = new ArrayList<>();
    public List<SurveyPoint> points = new ArrayList<>();
    public ThemeColorScheme colorScheme;

    @Override
    public String toString() {
        return "Survey{" + id + ", " + name + "}";
    }
}
