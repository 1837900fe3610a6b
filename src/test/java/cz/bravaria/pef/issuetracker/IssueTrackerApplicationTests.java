/*
 * Starts the full Spring application context once; contextLoads passes when startup completes
 * without error.
 */
package cz.bravaria.pef.issuetracker;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest()
class IssueTrackerApplicationTests {

	@Test
	void contextLoads() {
	}

}
