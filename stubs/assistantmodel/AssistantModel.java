// Stands in for the AI model service the assistant sends its messages to: answers from the content server's recipes.
package assistantmodel;

import com.google.firebase.database.FirebaseDatabase;
import contentserver.ContentServer;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

public final class AssistantModel {
    private AssistantModel() {
    }

    /**
     * Answers the user's message with the recipe whose name, category, ingredients and tags share the most words with
     * it. The key must be one the Realtime Database stand-in issues (a value under gkai/ or gkaip/).
     */
    public static String reply(String key, String userName, String message) throws IOException {
        boolean issued = false;
        for (Map.Entry<String, Object> e : FirebaseDatabase.VALUES.entrySet()) {
            issued |= e.getKey().startsWith("gkai") && e.getValue().equals(key);
        }
        if (!issued) {
            throw new IOException("key not valid");
        }
        String best = null;
        int bestScore = 0;
        TreeSet<String> categories = new TreeSet<>();
        for (String line : ContentServer.RECIPES) {
            // id;name;category;calories;duration;servings;ingredients;directions;nutrition;tags;...
            String[] v = line.split(";", -1);
            categories.add(v[2]);
            String about = (v[1] + " " + v[2] + " " + v[6] + " " + v[9]).toLowerCase(Locale.ROOT);
            int score = 0;
            for (String word : message.toLowerCase(Locale.ROOT).split("\\W+")) {
                if (word.length() > 3 && about.contains(word)) {
                    score++;
                }
            }
            if (score > bestScore) {
                bestScore = score;
                best = line;
            }
        }
        String to = userName.isEmpty() ? "" : userName + ", ";
        if (best == null) {
            return to + "I know no chocolate recipe for \"" + message + "\". Ask me about " + String.join(", ", categories) + ".";
        }
        String[] v = best.split(";", -1);
        return to + "try " + v[1] + " (" + v[4] + ", " + v[3] + " kcal, " + v[5] + "). You need " + v[6].replace("|", ", ")
                + ". " + v[7].replace("|", " ");
    }
}
