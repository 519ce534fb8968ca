// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.entities;

import com.talsano.surveys.presentation.base.DisplayEngine;
import com.talsano.surveys.presentation.base.SurveyPointDisplayer;

/** One screen of a survey; type names its kind (single, multiple, text, date, smiley_scale, nps, form). */
public abstract class SurveyPoint extends ParcelableEntity {
    public long id;
    public String type;
    public String content;

    public long getId() {
        return id;
    }

    public abstract SurveyPointDisplayer<?> getDisplayer(DisplayEngine displayEngine);
}
