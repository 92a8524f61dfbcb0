/*
 * Shows one sign in detail. It reads the name, description and drawable id that
 * MainActivity.onItemClick put into the intent, and sets them on an image view and two text views.
 * It applies the same system-bar inset padding as the list screen.
 */
package com.priletor.znakilearnmd;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class MainActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main2);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainMain2), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // The keys "name", "description" and "image" must match those MainActivity.onItemClick
        // writes; a missing string extra yields null.
        String sign_name = getIntent().getStringExtra("name");
        String description = getIntent().getStringExtra("description");
        // Falls back to 0 when the "image" extra is missing.
        int image = getIntent().getIntExtra("image",0);

        ImageView imageView = findViewById(R.id.imageV);
        TextView nameTextView = findViewById(R.id.nameTextView);
        TextView descriptionTextView = findViewById(R.id.descriptionTextView);

        nameTextView.setText(sign_name);
        descriptionTextView.setText(description);
        imageView.setImageResource(image);
    }
}
