/* Stand-in for apdplat word (org.apdplat:word:1.3): the served jar brings ~70 MB of dependencies for one call; only the members this project calls. */
package org.apdplat.word.analysis;

import java.util.HashMap;
import java.util.Map;

/**
 * Cosine similarity of the two texts' term-frequency vectors. Terms are runs of Latin letters or
 * digits, and each other letter (a CJK character, for example) on its own; spaces and punctuation
 * are dropped.
 */
public class CosineTextSimilarity implements TextSimilarity {

    @Override
    public double similarScore(String text1, String text2) {
        Map<String, Integer> a = terms(text1);
        Map<String, Integer> b = terms(text2);
        if (a.isEmpty() || b.isEmpty()) {
            return 0;
        }
        double dot = 0;
        for (Map.Entry<String, Integer> e : a.entrySet()) {
            Integer other = b.get(e.getKey());
            if (other != null) {
                dot += (double) e.getValue() * other;
            }
        }
        return Math.min(1, dot / (norm(a) * norm(b)));
    }

    private static double norm(Map<String, Integer> v) {
        double sum = 0;
        for (int n : v.values()) {
            sum += (double) n * n;
        }
        return Math.sqrt(sum);
    }

    private static Map<String, Integer> terms(String text) {
        Map<String, Integer> counts = new HashMap<>();
        if (text == null) {
            return counts;
        }
        StringBuilder word = new StringBuilder();
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : ' ';
            boolean latin = c < 0x80 && Character.isLetterOrDigit(c);
            if (latin) {
                word.append(Character.toLowerCase(c));
                continue;
            }
            if (word.length() > 0) {
                counts.merge(word.toString(), 1, Integer::sum);
                word.setLength(0);
            }
            if (Character.isLetterOrDigit(c)) {
                counts.merge(String.valueOf(c), 1, Integer::sum);
            }
        }
        return counts;
    }
}
