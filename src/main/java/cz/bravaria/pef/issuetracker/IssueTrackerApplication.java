/*
 * Starts the issue tracker: main passes this annotated class and the command-line arguments to
 * SpringApplication.run, which builds and runs the context.
 */
package cz.bravaria.pef.issuetracker;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * hlavní třída aplikace
 * 
 *
 */
@SpringBootApplication
public class IssueTrackerApplication {

	public static void main(String[] args) {
		SpringApplication.run(IssueTrackerApplication.class, args);
	}

}
