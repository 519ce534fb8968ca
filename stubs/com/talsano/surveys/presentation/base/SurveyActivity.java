// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.presentation.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talsano.surveys.entities.SurveyAnswer;
import com.talsano.surveys.entities.ThemeColorScheme;

import java.util.Collections;

/** The screen a survey is shown on: the point's text, its fragment and a submit button. */
public class SurveyActivity extends FragmentActivity {
    private TextView title;
    private Button submit;
    private int containerId;
    private DisplayEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setTextSize(20);
        root.addView(title);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        root.addView(container);
        submit = new Button(this);
        submit.setText("Submit");
        root.addView(submit);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
        engine = DisplayEngine.current;
        if (engine == null) {
            finish();
        } else {
            engine.attach(this);
        }
    }

    ThemeColorScheme getColorScheme() {
        return engine == null || engine.getSurvey() == null ? null : engine.getSurvey().colorScheme;
    }

    void showPoint(final SurveyPointDisplayer<?> displayer) {
        DisplayConfiguration configuration = displayer.getDisplayConfiguration();
        title.setText(displayer.surveyPoint.content);
        title.setVisibility(configuration.showsTitle ? View.VISIBLE : View.GONE);
        submit.setVisibility(configuration.showsSubmitButton ? View.VISIBLE : View.GONE);
        final ContentFragment content = displayer.prepareContentFragment();
        Fragment fragment = content;
        if (content == null) {
            SubmitFragment submitFragment = displayer.prepareSubmitFragment(this);
            submitFragment.setSubmitListener(new SubmitFragment.SubmitListener() {
                @Override
                public void onSubmit(SurveyAnswer answer) {
                    displayer.answer(Collections.singletonList(answer), null);
                }
            });
            fragment = submitFragment;
        }
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (content != null && content.validateAnswer()) {
                    displayer.answer(null, content.getAnswer());
                }
            }
        });
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
    }

    @Override
    protected void onDestroy() {
        if (engine != null) engine.detach(this);
        super.onDestroy();
    }
}
