/*
 * Builds the screen in code: onCreate turns every ISO country code into its display name, sorts
 * the names and shows them in a single-choice ListView.
 */
package secondline.sideliner.textme.textnow;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Lists the countries the platform knows, one of which can be picked.
 */
public class select_country extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            // An empty language gives a region-only locale, so code "DE" shows as "Germany" when
            // the device language is English.
            countries.add(new Locale("", code).getDisplayCountry());
        }
        Collections.sort(countries);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, countries));
        setContentView(list);
    }
}
