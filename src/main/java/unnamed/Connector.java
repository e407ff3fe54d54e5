package unnamed;

/**
 * Holds connection settings: host, port, user, password and a label, with a getter and setter for
 * each. The two constructors fill different subsets: one sets user, password and label, leaving
 * host null and port 0; the other sets host, port, user and password, leaving label null.
 */
public class Connector {
	public String host;
	public int port;
	public String user;
	public String password;
	public String label;

	public Connector() {

	}

	public Connector(String user, String password, String label) {
		super();
		this.user = user;
		this.password = password;
		this.label = label;
	}

	public Connector(String host, int port, String user, String password) {
		super();
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
	}

	public String getLabel() {
		return label;
	}

	public String getHost() {
		return host;
	}

	public String getPassword() {
		return password;
	}

	public int getPort() {
		return port;
	}

	public String getUser() {
		return user;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setUser(String user) {
		this.user = user;
	}

	@Override
	public String toString() {
		// The label is not part of this text.
		return "Connector [host=" + host + ", port=" + port + ", user=" + user + ", password=" + password + "]";
	}

}
