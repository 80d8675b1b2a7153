#!/usr/bin/env python3
"""The Android part of the Maven build, run at generate-sources: android-prep.py BASEDIR TARGET ALL_SOURCES

1. copies src/main/java minus build/sources-exclude.txt to TARGET/included-src/main (everything when
   ALL_SOURCES is true);
2. unpacks every AAR that Maven resolved (TARGET/android/aars.txt) and puts its classes on the class path
   of its scope (TARGET/classes, or TARGET/test-classes for test-only AARs);
3. merges the manifests, stages the resources for Debian's aapt v1, builds a small apk declaring the
   framework ids newer than framework-res.apk (API 29), runs aapt, and writes R for the app and for
   each library package;
4. writes com/android/tools/test_config.properties for Robolectric.
"""
import fnmatch, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE, TARGET, ALL = sys.argv[1], sys.argv[2], sys.argv[3] == 'true'
APP_PACKAGE = 'com.weldadex.frog'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
AND = os.path.join(TARGET, 'android')
A_NS = 'http://schemas.android.com/apk/res/android'
T_NS = 'http://schemas.android.com/tools'
ET.register_namespace('android', A_NS)
ET.register_namespace('tools', T_NS)
os.makedirs(AND, exist_ok=True)


def log(msg):
    print('[android-prep] ' + msg, flush=True)


# 1. sources ------------------------------------------------------------------------------------
def sync_sources():
    src = os.path.join(BASE, 'src/main/java')
    dst = os.path.join(TARGET, 'included-src/main')
    rules = []
    if not ALL:
        for line in open(os.path.join(BASE, 'build/sources-exclude.txt'), encoding='utf-8'):
            line = line.strip()
            if line and not line.startswith('#'):
                rules.append(line)

    def excluded(rel):
        out = False
        for r in rules:
            neg = r.startswith('!')
            pat = r[1:] if neg else r
            if fnmatch.fnmatchcase(rel, pat) or (pat.endswith('/**') and rel.startswith(pat[:-2])):
                out = not neg
        return out
    keep, skipped = set(), []
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if excluded(rel):
                skipped.append(rel)
                continue
            keep.add(rel)
            s, d = os.path.join(src, rel), os.path.join(dst, rel)
            if not os.path.exists(d) or open(s, 'rb').read() != open(d, 'rb').read():
                os.makedirs(os.path.dirname(d), exist_ok=True)
                shutil.copyfile(s, d)
    for root, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), dst)
            if rel not in keep:
                os.remove(os.path.join(dst, rel))
    open(os.path.join(AND, 'excluded-sources.txt'), 'w').write('\n'.join(sorted(skipped)) + '\n')
    log(f'sources: {len(keep)} compiled, {len(skipped)} excluded (target/android/excluded-sources.txt)')


# 2. AARs ---------------------------------------------------------------------------------------
def read_aars():
    aars = []
    for line in open(os.path.join(AND, 'aars.txt'), encoding='utf-8'):
        line = line.strip().split(' -- ')[0]
        m = re.match(r'^([^:\s]+):([^:]+):aar:([^:]+):(\w+):(.+\.aar)$', line)
        if m:
            g, a, v, scope, path = m.groups()
            aars.append(dict(g=g, a=a, v=v, scope=scope, path=path, dir=os.path.join(TARGET, 'aars', f'{g}_{a}')))
    return aars


def unpack(aar):
    stamp = os.path.join(aar['dir'], '.stamp')
    key = f"{aar['path']} {os.path.getsize(aar['path'])} {os.path.getmtime(aar['path'])}"
    if not (os.path.exists(stamp) and open(stamp).read() == key):
        shutil.rmtree(aar['dir'], ignore_errors=True)
        zipfile.ZipFile(aar['path']).extractall(aar['dir'])
        open(stamp, 'w').write(key)
    out = os.path.join(TARGET, 'classes' if aar['scope'] != 'test' else 'test-classes')
    jars = [os.path.join(aar['dir'], 'classes.jar')]
    libs = os.path.join(aar['dir'], 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    done = os.path.join(out, '.aar-classes', f"{aar['g']}_{aar['a']}")
    if os.path.exists(done) and open(done).read() == key:
        return
    for j in jars:
        if not os.path.exists(j):
            continue
        with zipfile.ZipFile(j) as z:
            for n in z.namelist():
                if n.endswith('/') or n == 'META-INF/MANIFEST.MF' or n.endswith('module-info.class'):
                    continue
                z.extract(n, out)
    os.makedirs(os.path.dirname(done), exist_ok=True)
    open(done, 'w').write(key)


# 3. manifest, resources, R ---------------------------------------------------------------------
def aar_package(aar):
    f = os.path.join(aar['dir'], 'AndroidManifest.xml')
    return ET.parse(f).getroot().get('package') if os.path.exists(f) else None


def merge_manifest(aars):
    tree = ET.parse(os.path.join(BASE, 'src/main/AndroidManifest.xml'))
    root = tree.getroot()
    app = root.find('application')
    name = lambda e: e.get(f'{{{A_NS}}}name')
    removed = {(e.tag, name(e)) for e in root.iter() if e.get(f'{{{T_NS}}}node') == 'remove'}
    have = {(e.tag, name(e)): e for e in list(root) + list(app)}
    for aar in aars:
        f = os.path.join(aar['dir'], 'AndroidManifest.xml')
        if not os.path.exists(f):
            continue
        text = open(f, encoding='utf-8').read().replace('${applicationId}', APP_PACKAGE)
        lib = ET.fromstring(text)
        # aapt v1 rejects a wildcard action name (Alipay's <queries>); Robolectric ignores <queries>.
        for q in lib.findall('queries'):
            for i in [i for i in q.findall('intent') if any(name(c) == '*' for c in i.findall('action'))]:
                q.remove(i)
        children = [(root, e) for e in lib if e.tag in ('uses-permission', 'permission', 'queries', 'uses-feature')]
        la = lib.find('application')
        if la is not None:
            children += [(app, e) for e in la]
        for parent, e in children:
            k = (e.tag, name(e))
            if k in removed:
                continue
            if e.tag == 'queries' or k not in have:
                parent.append(e)
                have[k] = e
            else:
                old = have[k]
                names = {(c.tag, name(c)) for c in old}
                for c in e:
                    if (c.tag, name(c)) not in names:
                        old.append(c)
    for e in list(root.iter()):
        for k in [k for k in e.attrib if k.startswith(f'{{{T_NS}}}')]:
            del e.attrib[k]
    for parent in root.iter():
        for c in list(parent):
            if c.get(f'{{{T_NS}}}node') == 'remove':
                parent.remove(c)
    out = os.path.join(AND, 'AndroidManifest.xml')
    tree.write(out, encoding='utf-8', xml_declaration=True)
    return out


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    macros = dict(re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', body, re.S):
            s = a.group(0)
            n = re.search(r'name="([^"]+)"', s).group(1)
            if n in seen:
                continue
            seen.add(n)
            if n.startswith('android:'):
                s = re.sub(r'\s+format="[^"]*"', '', s)
            out.append(s)
        return m.group(1) + '\n' + '\n'.join(out) + '\n' + m.group(3)
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    return text, macros


def stage_res(src, dst):
    """Copies a res folder, rewriting aapt2-only syntax that aapt v1 rejects."""
    if os.path.isdir(dst):
        shutil.rmtree(dst)
    macros = {}
    if not os.path.isdir(src):
        os.makedirs(dst)
        return
    for root, _, files in os.walk(src):
        for f in files:
            s = os.path.join(root, f)
            d = os.path.join(dst, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                text, m = rewrite_values(open(s, encoding='utf-8').read())
                macros.update(m)
                open(d, 'w', encoding='utf-8').write(text)
            elif f.endswith('.xml'):
                text = open(s, encoding='utf-8').read().replace('"@id/', '"@+id/')
                open(d, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(s, d)
    if macros:
        for root, _, files in os.walk(dst):
            for f in files:
                if f.endswith('.xml'):
                    p = os.path.join(root, f)
                    t = open(p, encoding='utf-8').read()
                    t2 = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
                    if t2 != t:
                        open(p, 'w', encoding='utf-8').write(t2)


def android_all_jar():
    v = re.search(r'<android.all.version>([^<]+)<', open(os.path.join(BASE, 'pom.xml')).read()).group(1)
    return os.path.expanduser(f'~/.m2/repository/org/robolectric/android-all/{v}/android-all-{v}.jar')


def framework_extra(res_dirs):
    """An apk of package "android" that declares the framework resources newer than API 29, with their real ids."""
    want = set()
    pat = re.compile(r'[@?]android:(?:(\w+)/)?([\w.]+)|name="android:([\w.]+)"|\bandroid:(\w+)=')
    for d in res_dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if not f.endswith('.xml'):
                    continue
                for m in pat.finditer(open(os.path.join(root, f), encoding='utf-8', errors='replace').read()):
                    if m.group(2):
                        want.add((m.group(1) or 'attr', m.group(2)))
                    elif m.group(3):
                        want.add(('attr', m.group(3)))
                    elif m.group(4):
                        want.add(('attr', m.group(4)))
    known_file = os.path.join(AND, 'framework-names.txt')
    if not os.path.exists(known_file):
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+)', out)))
        open(known_file, 'w').write('\n'.join(names))
    known = set(open(known_file).read().split('\n'))
    missing = sorted((t, n) for t, n in want if f'{t}/{n}' not in known and t in (
        'attr', 'color', 'dimen', 'string', 'id', 'integer', 'bool', 'drawable', 'style', 'fraction'))
    key = hashlib.sha1(repr(missing).encode()).hexdigest()
    apk = os.path.join(AND, 'framework-extra.apk')
    stamp = apk + '.key'
    if os.path.exists(apk) and os.path.exists(stamp) and open(stamp).read() == key:
        return apk
    ids = {}
    jar = android_all_jar()
    for t in sorted({t for t, _ in missing}):
        out = subprocess.run(['javap', '-constants', '-cp', jar, f'android.R${t}'], capture_output=True, text=True).stdout
        for n, v in re.findall(r'public static final int (\w+) = (-?\d+);', out):
            ids[(t, n)] = int(v) & 0xffffffff
    d = os.path.join(AND, 'framework-extra')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res/values'))
    vals, pub = [], []
    for t, n in missing:
        i = ids.get((t, n.replace('.', '_')))
        if i is None or (i >> 16) & 0xff not in range(1, 0x20) or (i >> 24) != 1:
            continue
        if t == 'attr':
            fmt = 'float' if n == 'lStar' else 'reference|string|integer|boolean|color|float|dimension|fraction'
            vals.append(f'<attr name="{n}" format="{fmt}"/>')
        elif t == 'color':
            vals.append(f'<color name="{n}">#ff000000</color>')
        elif t == 'dimen':
            vals.append(f'<dimen name="{n}">0dp</dimen>')
        elif t == 'string':
            vals.append(f'<string name="{n}">{n}</string>')
        elif t == 'id':
            vals.append(f'<item type="id" name="{n}"/>')
        elif t == 'integer':
            vals.append(f'<integer name="{n}">0</integer>')
        elif t == 'bool':
            vals.append(f'<bool name="{n}">false</bool>')
        elif t == 'style':
            vals.append(f'<style name="{n}"/>')
        elif t == 'drawable':
            vals.append(f'<drawable name="{n}">#00000000</drawable>')
        else:
            continue
        pub.append(f'<public type="{t}" name="{n}" id="0x{i:08x}"/>')
    open(os.path.join(d, 'res/values/values.xml'), 'w').write('<resources>\n' + '\n'.join(vals) + '\n</resources>\n')
    open(os.path.join(d, 'res/values/public.xml'), 'w').write('<resources>\n' + '\n'.join(pub) + '\n</resources>\n')
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write('<manifest package="android"/>\n')
    r = subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'),
                        '-S', os.path.join(d, 'res'), '-I', FRAMEWORK, '-F', apk], capture_output=True, text=True)
    if r.returncode:
        sys.exit('framework-extra aapt failed:\n' + r.stderr)
    open(stamp, 'w').write(key)
    log(f'framework-extra.apk: {len(pub)} resources newer than API 29')
    return apk


def write_library_r(aars, rdir):
    merged = {}
    for line in open(os.path.join(AND, 'R.txt'), encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            merged[(parts[1], parts[2])] = (parts[0], parts[3])
    done = {APP_PACKAGE}
    libs = [(aar_package(aar), os.path.join(aar['dir'], 'R.txt')) for aar in aars]
    # stand-ins of SDKs whose own R the app reads (stubs/main/<package>/R.txt)
    stubs = os.path.join(BASE, 'stubs', 'main')
    for root, _, files in os.walk(stubs):
        if 'R.txt' in files:
            libs.append((os.path.relpath(root, stubs).replace(os.sep, '.'), os.path.join(root, 'R.txt')))
    for pkg, rtxt in libs:
        if not pkg or pkg in done or not os.path.exists(rtxt):
            continue
        done.add(pkg)
        types = {}
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in merged:
                types.setdefault(parts[1], []).append(parts[2])
        out = [f'package {pkg};\n', 'public final class R {']
        for t in sorted(types):
            out.append(f'  public static final class {t} {{')
            for n in types[t]:
                jt, v = merged[(t, n)]
                out.append(f'    public static {jt} {n} = {v};')
            out.append('  }')
        out.append('}\n')
        p = os.path.join(rdir, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(p), exist_ok=True)
        open(p, 'w', encoding='utf-8').write('\n'.join(out))
    return len(done) - 1


def resources(aars):
    manifest = merge_manifest([a for a in aars if a['scope'] != 'test'])
    app_res = os.path.join(AND, 'app-res')
    stage_res(os.path.join(BASE, 'src/main/res'), app_res)
    res_dirs = [app_res]
    for aar in aars:
        r = os.path.join(aar['dir'], 'res')
        if os.path.isdir(r) and os.listdir(r):
            staged = os.path.join(aar['dir'], 'res-staged')
            if not os.path.isdir(staged):
                stage_res(r, staged)
            res_dirs.append(staged)
    extra = framework_extra(res_dirs)
    assets = os.path.join(AND, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for a in reversed([os.path.join(x['dir'], 'assets') for x in aars] + [os.path.join(BASE, 'src/main/assets')]):
        if os.path.isdir(a):
            shutil.copytree(a, assets, dirs_exist_ok=True)
    rdir = os.path.join(TARGET, 'generated-sources/r')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
           '-M', manifest, '-A', assets, '-I', FRAMEWORK, '-I', extra, '-J', rdir,
           '--custom-package', APP_PACKAGE, '--output-text-symbols', AND, '-F', os.path.join(AND, 'resources.ap_')]
    for d in res_dirs:
        cmd += ['-S', d]
    open(os.path.join(AND, 'aapt-command.txt'), 'w').write(' '.join(cmd) + '\n')
    r = subprocess.run(cmd, capture_output=True, text=True)
    open(os.path.join(AND, 'aapt.log'), 'w').write(r.stdout + r.stderr)
    if r.returncode:
        errs = [l for l in (r.stdout + r.stderr).splitlines() if 'rror' in l or 'ERROR' in l]
        sys.exit('aapt failed (target/android/aapt.log):\n' + '\n'.join(errs[:60]))
    n = write_library_r(aars, rdir)
    log(f'aapt: {len(res_dirs)} res folders, R for {APP_PACKAGE} and {n} library packages')
    cfg = os.path.join(TARGET, 'generated-test-resources/android/com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        f'android_merged_manifest={manifest}\n'
        f'android_merged_assets={assets}\n'
        f"android_resource_apk={os.path.join(AND, 'resources.ap_')}\n"
        f'android_custom_package={APP_PACKAGE}\n')


def main():
    sync_sources()
    aars = read_aars()
    # main-scope AARs first: the aapt priority follows the locked order (each library before its dependencies)
    pom = open(os.path.join(BASE, 'pom.xml')).read()
    order = {f'{g}:{a}': i for i, (g, a) in enumerate(re.findall(r'<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>', pom))}
    aars.sort(key=lambda a: (a['scope'] == 'test', order.get(f"{a['g']}:{a['a']}", len(order))))
    for a in aars:
        unpack(a)
    log(f'{len(aars)} AARs on the class path')
    resources(aars)


main()
