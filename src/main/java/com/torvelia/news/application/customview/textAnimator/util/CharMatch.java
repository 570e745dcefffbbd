/*
 * Computes a greedy pairing between two character sequences and returns one CharMatchResult per
 * paired source character, in source order; a source character with no free equal target gets no
 * entry.
 */
package com.torvelia.news.application.customview.textAnimator.util;

import com.torvelia.news.application.customview.textAnimator.CharMatchResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CharMatch {

	// Pairs each source character with the first equal target character that is not matched yet.
	public static List<CharMatchResult> matchCharacters(CharSequence sourceSeq, CharSequence target) {
		ArrayList<CharMatchResult> characterMatches = new ArrayList<>();
		// Holds claimed target indexes so that no target is used twice; for source "aab" and
		// target "aba" this yields pairs (0,0), (1,2) and (2,1).
		Set<Integer> matchedTargetIndices = new HashSet<>();
		for (int i = 0; i < sourceSeq.length(); i++) {
			final char ci = sourceSeq.charAt(i);
			for (int j = 0; j < target.length(); j++) {
				final char cj = target.charAt(j);
				if (!matchedTargetIndices.contains(j) && ci == cj) {
					matchedTargetIndices.add(j);
					CharMatchResult cm = new CharMatchResult();
					cm.character = ci;
					cm.sourceIndex = i;
					cm.targetIndex = j;
					characterMatches.add(cm);
					// Stops at the first free match, so each source character gets at most one
					// pair.
					break;
				}
			}
		}
		return characterMatches;
	}

}
