// Stand-in for the ScoreCenter leaderboard service: keeps posted scores in memory and shows them in a Toast.
package jp.maru.scorecenter;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScoreCenter {
    private static final ScoreCenter instance = new ScoreCenter();

    private final Map<String, List<String>> boards = new LinkedHashMap<>();
    private Context context;

    public static ScoreCenter getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        this.context = context;
    }

    public void postScore(String leaderboard, String score) {
        boards.computeIfAbsent(leaderboard, k -> new ArrayList<>()).add(score);
    }

    public void show() {
        List<String> lines = new ArrayList<>();
        for (String leaderboard : boards.keySet()) {
            lines.add(line(leaderboard));
        }
        toast(String.join("\n", lines));
    }

    public void show(String leaderboard) {
        toast(line(leaderboard));
    }

    private String line(String leaderboard) {
        return leaderboard + ": " + String.join(", ", boards.getOrDefault(leaderboard, List.of()));
    }

    private void toast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
