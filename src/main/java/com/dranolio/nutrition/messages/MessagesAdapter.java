/*
 * Turns an array of coach messages into a RecyclerView list, inserting a header row before each
 * run of messages that share a week number, and publishes row clicks as an Observable. The
 * constructor builds the flat items list once, and every adapter callback reads it by position.
 * Each item's Type supplies a layout id that serves as the view type, and onCreateViewHolder
 * switches on it to pick a holder. notifyMessageRead swaps one item's data by value lookup and
 * redraws only that row.
 */
package com.dranolio.nutrition.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageListItem;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DateUtil;
import com.dranolio.nutrition.util.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;

import rx.subjects.PublishSubject;

class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {
    final private Context context;
    /**
     * Flat row list mixing headers and messages; indexes here are the adapter positions.
     */
    private List<MessageListItem> items = new ArrayList<>();
    /**
     * Click stream for all rows; holders push into it, and callers subscribe through itemClicks.
     */
    private PublishSubject<MessageListItem> itemClicksSubject = PublishSubject.create();


    MessagesAdapter(UserCoachMessageListItem[] messages, Context context) {
        this.context = context;
        createList(messages);
    }

    /**
     * A header is emitted whenever a message's week number differs from the previous message's,
     * not once per distinct week, so input should be grouped by week. Example: weeks 3, 3, 2, 3
     * yield header 3, two messages, header 2, one message, header 3, one message. Starting at -1
     * gives the first message a header unless its week number is -1. An empty array leaves the
     * list empty.
     */
    private void createList(UserCoachMessageListItem[] messages) {
        items.clear();
        int lastKnownWeekNumber = -1;
        for (UserCoachMessageListItem message : messages) {
            if (lastKnownWeekNumber != message.weekNum()) {
                lastKnownWeekNumber = message.weekNum();
                items.add(MessageListItem.create(MessageListItem.Type.SECTION_HEADER, getWeekHeaderString(message)));
            }
            items.add(MessageListItem.create(MessageListItem.Type.COACH_MESSAGE, message));
        }
    }

    /**
     * The current week gets a fixed label; any other week has its number substituted into a format
     * string resource.
     */
    private String getWeekHeaderString(UserCoachMessageListItem message) {
        if (message.isCurrentWeek()) {
            return context.getString(R.string.fl_mob_nut_messages_overview_current_week);
        } else {
            return String.format(context.getString(R.string.fl_and_nut_message_week_format),
                    message.weekNum());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
        return items.get(position).type().layoutResId;
    }

    Observable<MessageListItem> itemClicks() {
        return itemClicksSubject.asObservable();
    }

    /**
     * Finds the item by value equality of type and data, so the caller must pass an item equal to
     * the one currently stored. If the row was already replaced or is absent, nothing happens. The
     * replacement keeps the type, and only that row is rebound.
     */
    void notifyMessageRead(MessageListItem messageListItem, Object newData) {
        int index = items.indexOf(messageListItem);

        if (index != -1) {
            items.set(index, messageListItem.withData(newData));
            notifyItemChanged(index);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflating with the parent but without attaching applies the parent's layout params and
        // leaves adding the row to RecyclerView.
        View itemView = layoutInflater.inflate(viewType, parent, false);

        switch (viewType) {
            case R.layout.messages_list_section_header:
                return new SectionHeaderViewHolder(itemView);
            case R.layout.messages_list_item:
                return new MessageViewHolder(itemView);
            // Unknown view types fall back to the base holder, whose bindData does nothing.
            default:
                return new ViewHolder(itemView);
        }
    }

    /**
     * Base holder: binds the annotated views of the concrete subclass and makes the whole row
     * clickable.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void bindData(MessageListItem listItem) {
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than captured at bind. NO_POSITION is
            // skipped so that a stale index never reaches items.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                itemClicksSubject.onNext(items.get(position));
            }
        }
    }

    class SectionHeaderViewHolder extends ViewHolder {
        @BindView(R.id.week_title)
        TextView title;

        SectionHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindData(MessageListItem listItem) {
            // Header items carry the String built by getWeekHeaderString.
            String weekTitle = (String) listItem.data();
            title.setText(weekTitle);
        }
    }

    class MessageViewHolder extends ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.msg_subject)
        TextView subject;
        @BindView(R.id.msg_teaser)
        TextView teaser;
        @BindView(R.id.msg_date)
        TextView date;

        MessageViewHolder(View itemView) {
            super(itemView);
        }

        private void bindCoachMessage(UserCoachMessageListItem listItem) {
            int colorRes;
            // Unread messages get a tinted background and read ones get white; setting it on every
            // bind resets recycled rows.
            if (listItem.isRead()) {
                colorRes = R.color.white;
            } else {
                colorRes = R.color.nut_green_100;
            }


            itemView.setBackgroundColor(ContextCompat.getColor(context, colorRes));
            subject.setText(listItem.subject());
            teaser.setText(listItem.teaser());

            date.setVisibility(View.VISIBLE);
            date.setText(getFormattedDate(listItem.date()));


            ImageLoader.load(listItem.iconUrl(), icon);
        }

        /**
         * Parses the message date with the format from DateUtil in the default locale. Today and
         * yesterday are shown as words, and any other day as a localized date without the year. An
         * unparsable date logs a warning and yields an empty string, so the row still binds.
         */
        private String getFormattedDate(String messageDate) {
            Date date;
            SimpleDateFormat messageDateFormat;
            String dateString;

            String isoFormatString = DateUtil.getIsoFormat();

            messageDateFormat = new SimpleDateFormat(isoFormatString, Locale.getDefault());
            try {
                // Convert the formatted date
                date = messageDateFormat.parse(messageDate);
                Calendar dateCalendar = Calendar.getInstance();
                dateCalendar.setTimeInMillis(date.getTime());
                // Compare the date with the current date
                Calendar systemCalender = Calendar.getInstance();
                if (DateUtil.isToday(systemCalender, dateCalendar)) {
                    dateString = context.getString(R.string.fl_mob_nut_common_date_today);
                } else if (DateUtil.isYesterday(systemCalender, dateCalendar)) {
                    dateString = context.getString(R.string.fl_mob_nut_common_date_yesterday);
                } else {
                    dateString = DateUtil.getLocalizedLongDateWithoutYear(context, dateCalendar.getTimeInMillis());
                }

            } catch (ParseException e) {
                dateString = "";
                DLog.w("Error parsing date!", e.getMessage(), e);
            }

            return dateString;
        }

        @Override
        void bindData(MessageListItem listItem) {
            // Message rows hold the UserCoachMessageListItem that createList stored, and any data
            // given to notifyMessageRead must be of that type too, or this cast fails.
            bindCoachMessage((UserCoachMessageListItem) listItem.data());
        }
    }
}
