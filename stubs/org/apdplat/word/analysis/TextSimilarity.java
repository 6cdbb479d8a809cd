/* Stand-in for apdplat word (org.apdplat:word:1.3): the served jar brings ~70 MB of dependencies for one call; only the members this project calls. */
package org.apdplat.word.analysis;

/** Scores how alike two texts are, from 0 (nothing shared) to 1 (same words in the same proportions). */
public interface TextSimilarity {
    double similarScore(String text1, String text2);
}
