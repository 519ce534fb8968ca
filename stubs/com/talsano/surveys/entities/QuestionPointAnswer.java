// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.entities;

public class QuestionPointAnswer extends ParcelableEntity {
    public long id;
    public String possibleAnswer;
    public boolean addingCommentAvailable;
    public String comment;
}
