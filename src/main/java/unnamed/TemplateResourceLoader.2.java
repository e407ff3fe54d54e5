package unnamed;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.resource.Resource;
import org.apache.velocity.runtime.resource.loader.ResourceLoader;
import org.apache.velocity.util.ExtProperties;

/**
 * 模板加载器，资源名即模板内容
 */
public class TemplateResourceLoader extends ResourceLoader{

	@Override
	public void init(ExtProperties configuration) {
	}

	public InputStream getResourceStream(String name) throws ResourceNotFoundException {
		return IoUtils.readStream (name, ResourceConfig.ENCODING);
	}

	@Override
	public Reader getResourceReader(String template, String encoding) throws ResourceNotFoundException {
		// The template name is itself the template text, and encoding is not used.
		return new StringReader(template);
	}

	@Override
	public boolean isSourceModified(Resource resource) {
		// Always reports no change, so a loaded template is never treated as modified.
		// getLastModified always returns 0.
		return false;
	}

	@Override
	public long getLastModified(Resource resource) {
		return 0;
	}
}
