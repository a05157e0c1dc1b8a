/*
 * Guards an action behind a random multiplication question, shown in a device alert with a Cancel
 * button and three numeric answers. m_Show stores the caller's callback and the index of the right
 * button in the shared instance, then passes that instance to the alert as its callback.
 * p_OnAlertCallback compares the pressed index with it, reports granted or denied, and resets the
 * index to -1.
 */
package com.peltalia.world.game;

import java.security.SecureRandom;

class c_ParentalGate implements c_AlertCallback {
	static c_ParentalGate m_instance;
	int m_rightIndex = -1;
	c_ParentalGateCallback m_callback = null;

	public c_ParentalGate() {
	}

	public final c_ParentalGate m_ParentalGate_new() {
		return this;
	}

	public static c_ParentalGate m_Shared() {
		if (m_instance == null) {
			m_instance = new c_ParentalGate().m_ParentalGate_new();
		}
		return m_instance;
	}

	// Access is granted only after the correct answer to a multiplication question is chosen.
	public static void m_Show(c_ParentalGateCallback t_callback) {
		c_ParentalGate t_gate = m_Shared();
		t_gate.m_callback = t_callback;
		SecureRandom t_random = new SecureRandom();
		int t_a = 2 + t_random.nextInt(8);
		int t_b = 2 + t_random.nextInt(8);
		int t_answer = t_a * t_b;
		// Neither wrong answer can equal the product, because both factors are at least 2. For 3 x
		// 7 the buttons hold 21, 24 and 14.
		int[] t_wrong = new int[]{t_answer + t_a, t_answer - t_b};
		// The right answer goes on button 1, 2 or 3. Button 0 is always Cancel, and pressing it
		// denies access without a message.
		t_gate.m_rightIndex = 1 + t_random.nextInt(3);
		boolean t_german = Device.GetLanguage().compareTo("de") == 0;
		String[] t_buttons = new String[4];
		t_buttons[0] = t_german ? "Abbrechen" : "Cancel";
		int t_wrongIndex = 0;
		for (int t_i = 1; t_i < 4; t_i++) {
			if (t_i == t_gate.m_rightIndex) {
				t_buttons[t_i] = String.valueOf(t_answer);
			} else {
				t_buttons[t_i] = String.valueOf(t_wrong[t_wrongIndex]);
				t_wrongIndex = t_wrongIndex + 1;
			}
		}
		if (t_german) {
			c_DeviceNonNative.m_ShowAlert("Eltern-Bereich", "Wie viel ist " + t_a + " x " + t_b + "?",
					t_buttons, t_gate);
		} else {
			c_DeviceNonNative.m_ShowAlert("Parents only", "What is " + t_a + " x " + t_b + "?",
					t_buttons, t_gate);
		}
		return;
	}

	public final void p_OnAlertCallback(int t_index, String t_input) {
		// A value of -1 means no question is pending. The wrong-answer alert also reports back
		// here, and its Ok press is ignored because the index is cleared before that alert opens.
		if (m_rightIndex == -1) {
			return;
		}
		if (t_index > 0 && t_index == m_rightIndex) {
			m_callback.p_OnParentalGate(true);
			m_rightIndex = -1;
		} else {
			if (t_index > 0) {
				m_rightIndex = -1;
				if (Device.GetLanguage().compareTo("de") == 0) {
					c_DeviceNonNative.m_ShowAlert("Fehler", "Die Antwort war leider nicht korrekt.",
							new String[]{"Ok"}, this);
				} else {
					c_DeviceNonNative.m_ShowAlert("Sorry", "The answer was not correct.", new String[]{
							"Ok"}, this);
				}
				m_callback.p_OnParentalGate(false);
			} else {
				m_callback.p_OnParentalGate(false);
			}
		}
		m_rightIndex = -1;
	}
}
