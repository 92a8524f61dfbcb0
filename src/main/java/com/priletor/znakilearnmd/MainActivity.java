/*
 * Lists the signs of one category, chosen by the intent that launched this activity. onCreate
 * fills the models list through setUpModels. It then hands that same list to a
 * RecyclerViewAdapter, with this activity as the click listener. A tap reaches onItemClick with a
 * row position, which indexes models. onItemClick uses that row to open MainActivity2 with the
 * sign's name, description and image id.
 */
package com.priletor.znakilearnmd;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements RecyclerViewInterface{

    /**
     * The adapter and onItemClick share this list, so row positions are indexes into it;
     * setUpModels fills it during onCreate.
     */
    ArrayList<Model> models = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        // EdgeToEdge lets content draw under the system bars, so the root view is padded by their
        // insets. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainMain), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        // Must run before the adapter is built, so the adapter sees a filled list from its first
        // layout.
        setUpModels();

        // Takes the context, the data list, and this activity as the RecyclerViewInterface that
        // receives clicks.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this,models,this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    // the "menu" extra selects which sign category to list
    private void setUpModels(){
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. A value of 0, or any value outside 1 to 7,
        // matches no branch and leaves the list empty.
        final int menu = intent.getIntExtra("menu", 0);
        if(menu==1) {
            int[] numbers = Images1.images1;

            String[] sign_name = getResources().getStringArray(R.array.sign_name1);
            String[] description = getResources().getStringArray(R.array.description1);
            // The loop length comes from sign_name, so the image and description arrays must be at
            // least as long and in the same order. For example, sign_name1[2], numbers[2] and
            // description1[2] form the third row.
            for (int i = 0; i < sign_name.length; i++) {
                models.add(new Model(sign_name[i], numbers[i], description[i]));
            }
        } else if(menu==2) {
                int[] numbers = Images2.images2;

            String[] sign_name = getResources().getStringArray(R.array.sign_name2);
            String[] description = getResources().getStringArray(R.array.description2);
            for (int i = 0; i < sign_name.length; i++) {
                models.add(new Model(sign_name[i], numbers[i], description[i]));
            }
        } else if(menu==3) {
            int[] numbers = Images3.images3;

            String[] sign_name = getResources().getStringArray(R.array.sign_name3);
            String[] description = getResources().getStringArray(R.array.description3);
            for (int i = 0; i < sign_name.length; i++) {
                models.add(new Model(sign_name[i], numbers[i], description[i]));
            }
        } else if(menu==4) {
            int[] numbers = Images4.images4;

            String[] sign_name = getResources().getStringArray(R.array.sign_name4);
            String[] description = getResources().getStringArray(R.array.description4);
            for (int i = 0; i < sign_name.length; i++) {
                models.add(new Model(sign_name[i], numbers[i], description[i]));
            }
        } else if(menu==5) {
            int[] numbers = Images5.images5;

            String[] sign_name = getResources().getStringArray(R.array.sign_name5);
            String[] description = getResources().getStringArray(R.array.description5);
            for (int i = 0; i < sign_name.length; i++) {
                models.add(new Model(sign_name[i], numbers[i], description[i]));
            }
        } else if(menu==6) {
            int[] numbers = Images6.images6;

            String[] sign_name = getResources().getStringArray(R.array.sign_name6);
            String[] description = getResources().getStringArray(R.array.description6);
            for (int i = 0; i < sign_name.length; i++) {
                models.add(new Model(sign_name[i], numbers[i], description[i]));
            }
        } else if(menu==7) {
            int[] numbers = Images7.images7;

            String[] sign_name = getResources().getStringArray(R.array.sign_name7);
            String[] description = getResources().getStringArray(R.array.description7);
            for (int i = 0; i < sign_name.length; i++) {
                models.add(new Model(sign_name[i], numbers[i], description[i]));
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // position comes from the adapter and indexes models in the order setUpModels added them.
        Intent intent = new Intent(MainActivity.this,MainActivity2.class);
        intent.putExtra("name",models.get(position).getName());
        intent.putExtra("description",models.get(position).getDescription());
        // The drawable resource id travels as an int, which MainActivity2 reads with getIntExtra.
        intent.putExtra("image",models.get(position).getImage());
        startActivity(intent);
    }
}
