#!/usr/bin/env python3
"""Flattens the dependency graph of build/android-deps.txt into pom.xml (between LOCK:BEGIN and LOCK:END).

Many AndroidX POMs name AARs without <type>aar</type> and use exact ranges, so Maven cannot resolve
them itself. This walks the graph the way Gradle does: the highest requested version wins, the
dependencyManagement of modules in the graph acts as constraints, "force" lines win outright, and a
Kotlin multiplatform root module is replaced by its Android (or JVM) variant from its Gradle metadata.
Each module is written as a direct dependency with its real type and an exclusion of everything, so
Maven never reads those POMs' dependency lists. Run it again after editing android-deps.txt.
"""
import json, os, re, subprocess, sys
import xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

HERE = os.path.dirname(os.path.abspath(__file__))
POM = os.path.join(HERE, '..', 'pom.xml')
REPO = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
# Provided by android-all, or managed once in the pom.
SKIP = {'org.jetbrains.kotlin:kotlin-stdlib', 'org.jetbrains.kotlin:kotlin-stdlib-jdk7',
        'org.jetbrains.kotlin:kotlin-stdlib-jdk8', 'org.jetbrains.kotlin:kotlin-stdlib-common',
        'org.jetbrains:annotations', 'com.google.android:android', 'org.json:json'}


def path_of(g, a, v, ext):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.{ext}')


def fetch(items):
    """Downloads the given (g, a, v, ext) files that are not in the local repository yet."""
    todo = [i for i in set(items) if not os.path.exists(path_of(*i))]

    def get(i):
        g, a, v, ext = i
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:{ext}',
                        '-Dtransitive=false'], capture_output=True)
    with ThreadPoolExecutor(8) as ex:
        list(ex.map(get, todo))
    for i in todo:  # once more, one at a time, for what a parallel run missed
        if not os.path.exists(path_of(*i)):
            get(i)


def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        m = re.match(r'^(\d+)(.*)$', p)
        if m:
            out.append((1, int(m.group(1)), m.group(2)))
        else:
            rank = {'alpha': -4, 'beta': -3, 'rc': -2, 'cr': -2}.get(re.sub(r'\d+', '', p.lower()), -1)
            out.append((0, rank, p))
    return out + [(0, 0, '')] * (6 - len(out))


def clean_version(v):
    v = v.strip()
    m = re.match(r'^\[([^,\]]+)\]$', v) or re.match(r'^[\[(]([^,]+),.*$', v)
    return m.group(1).strip() if m else v


class Pom:
    cache = {}

    def __init__(self, g, a, v):
        self.g, self.a, self.v = g, a, v
        root = ET.parse(path_of(g, a, v, 'pom')).getroot()
        self.root = root
        self.packaging = (root.findtext(NS + 'packaging') or 'jar').strip()
        self.gradle = 'published-with-gradle-metadata' in open(path_of(g, a, v, 'pom')).read()
        par = root.find(NS + 'parent')
        self.parent = None
        if par is not None:
            pg, pa, pv = (par.findtext(NS + x).strip() for x in ('groupId', 'artifactId', 'version'))
            self.parent = (pg, pa, pv)
        self.props = {}
        pr = root.find(NS + 'properties')
        if pr is not None:
            for e in pr:
                self.props[e.tag.replace(NS, '')] = (e.text or '').strip()

    def need(self):
        return [self.parent + ('pom',)] if self.parent and not os.path.exists(path_of(*self.parent, 'pom')) else []

    def chain(self):
        p, out = self, []
        while p:
            out.append(p)
            p = Pom.get(*p.parent) if p.parent else None
        return out

    def prop(self, s):
        def rep(m):
            k = m.group(1)
            if k in ('project.version', 'pom.version', 'version'):
                return self.v
            if k in ('project.groupId', 'pom.groupId'):
                return self.g
            for p in self.chain():
                if k in p.props:
                    return p.props[k]
            if k == 'project.parent.version' and self.parent:
                return self.parent[2]
            return m.group(0)
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', rep, s)
        return s

    def managed(self):
        out = {}
        for p in reversed(self.chain()):
            dm = p.root.find(NS + 'dependencyManagement')
            if dm is None:
                continue
            for d in dm.iter(NS + 'dependency'):
                g, a = self.prop(d.findtext(NS + 'groupId', '')), self.prop(d.findtext(NS + 'artifactId', ''))
                v = self.prop(d.findtext(NS + 'version', '') or '')
                if (d.findtext(NS + 'scope') or '') == 'import' or not v or '$' in v:
                    continue
                out[f'{g}:{a}'] = clean_version(v)
        return out

    def deps(self):
        man = self.managed()
        out = []
        for p in self.chain():
            ds = p.root.find(NS + 'dependencies')
            if ds is None:
                continue
            for d in ds.findall(NS + 'dependency'):
                scope = (d.findtext(NS + 'scope') or 'compile').strip()
                if scope not in ('compile', 'runtime') or (d.findtext(NS + 'optional') or '').strip() == 'true':
                    continue
                g, a = self.prop(d.findtext(NS + 'groupId')), self.prop(d.findtext(NS + 'artifactId'))
                v = d.findtext(NS + 'version')
                v = clean_version(self.prop(v)) if v else man.get(f'{g}:{a}')
                if v:
                    out.append((g, a, v))
        return out

    @staticmethod
    def get(g, a, v):
        k = (g, a, v)
        if k not in Pom.cache:
            Pom.cache[k] = Pom(g, a, v)
        return Pom.cache[k]


def variant(g, a, v):
    """The Android (else JVM) module that a Gradle-published root module points at, or None."""
    f = path_of(g, a, v, 'module')
    if not os.path.exists(f):
        return None
    data = json.load(open(f))
    for platform in ('androidJvm', 'jvm'):
        for var in data.get('variants', []):
            at = var.get('attributes', {})
            if at.get('org.jetbrains.kotlin.platform.type') == platform and 'available-at' in var:
                t = var['available-at']
                return t['group'], t['module'], t['version']
    return None


def main():
    roots, force = [], {}
    for line in open(os.path.join(HERE, 'android-deps.txt')):
        line = line.split('#')[0].split()
        if not line:
            continue
        kind, (g, a, v) = line[0], line[1].split(':')
        if kind == 'force':
            force[f'{g}:{a}'] = v
        else:
            roots.append((kind, g, a, v))
    want = {}
    redirect = {}
    for _ in range(30):
        changed = False
        graph = {}  # ga -> scope
        edges = {}
        queue = []
        for kind, g, a, v in roots:
            ga = f'{g}:{a}'
            if ga not in want or vkey(v) > vkey(want[ga]):
                want[ga] = v
            queue.append((ga, 'main' if kind == 'main' else 'test'))
        seen = set()
        while queue:
            # fetch this level's POMs (and Gradle metadata) in one go
            level = [(ga, sc) for ga, sc in queue if (ga, sc) not in seen]
            queue = []
            items = []
            for ga, _ in level:
                g, a = ga.split(':')
                v = force.get(ga, want[ga])
                items.append((g, a, v, 'pom'))
            fetch(items)
            fetch([(g, a, v, 'module') for g, a, v, _ in items if os.path.exists(path_of(g, a, v, 'pom'))
                   and 'published-with-gradle-metadata' in open(path_of(g, a, v, 'pom')).read()])
            parents = True
            while parents:
                parents = []
                for ga, _ in level:
                    g, a = ga.split(':')
                    v = force.get(ga, want[ga])
                    if os.path.exists(path_of(g, a, v, 'pom')):
                        for p in Pom.get(g, a, v).chain()[-1:]:
                            parents += p.need()
                fetch(parents)
            for ga, sc in level:
                if (ga, sc) in seen or (ga, 'main') in seen and sc == 'test':
                    continue
                seen.add((ga, sc))
                g, a = ga.split(':')
                v = force.get(ga, want[ga])
                if not os.path.exists(path_of(g, a, v, 'pom')):
                    fetch([(g, a, v, 'pom'), (g, a, v, 'module')])
                    fetch(Pom.get(g, a, v).need() if os.path.exists(path_of(g, a, v, 'pom')) else [])
                if not os.path.exists(path_of(g, a, v, 'pom')):
                    sys.exit(f'POM not available: {g}:{a}:{v}')
                pom = Pom.get(g, a, v)
                if graph.get(ga) != 'main':
                    graph[ga] = sc
                t = variant(g, a, v) if pom.gradle else None
                deps = pom.deps()
                if t and (t[0], t[1]) != (g, a):
                    redirect[ga] = f'{t[0]}:{t[1]}'
                    deps = [t]
                for dg, da, dv in deps:
                    dga = f'{dg}:{da}'
                    if dga in SKIP:
                        continue
                    if dga not in want or vkey(dv) > vkey(want[dga]):
                        want[dga] = dv
                        changed = True
                    edges.setdefault(ga, set()).add(dga)
                    queue.append((dga, sc))
        # constraints: dependencyManagement of modules in the graph
        for ga in list(graph):
            g, a = ga.split(':')
            v = force.get(ga, want[ga])
            if not os.path.exists(path_of(g, a, v, 'pom')):
                continue
            pom = Pom.get(g, a, v)
            if not pom.gradle:
                continue
            for mga, mv in pom.managed().items():
                if mga in graph and vkey(mv) > vkey(want[mga]):
                    want[mga] = mv
                    changed = True
        if not changed:
            break
    # order: each library before the libraries it depends on (aapt resource priority)
    order, state = [], {}

    def visit(ga):
        if state.get(ga):
            return
        state[ga] = 1
        order.append(ga)
    # a topological order: dependents first
    indeg = {ga: 0 for ga in graph}
    for ga, ds in edges.items():
        for d in ds:
            if d in indeg:
                indeg[d] += 1
    ready = sorted(ga for ga in graph if indeg[ga] == 0)
    while ready:
        ga = ready.pop(0)
        visit(ga)
        for d in sorted(edges.get(ga, ())):
            if d in indeg:
                indeg[d] -= 1
                if indeg[d] == 0:
                    ready.append(d)
    for ga in sorted(graph):
        visit(ga)
    out = []
    for ga in order:
        g, a = ga.split(':')
        v = force.get(ga, want[ga])
        if ga in redirect:
            continue  # its Android or JVM variant stands in the graph instead
        pom = Pom.get(g, a, v)
        typ = {'bundle': 'jar', 'aar': 'aar', 'jar': 'jar'}.get(pom.packaging)
        if typ is None:
            continue
        if not os.path.exists(path_of(g, a, v, typ)):
            fetch([(g, a, v, typ)])
            if not os.path.exists(path_of(g, a, v, typ)):
                alt = 'jar' if typ == 'aar' else 'aar'
                fetch([(g, a, v, alt)])
                if not os.path.exists(path_of(g, a, v, alt)):
                    print(f'no artifact for {g}:{a}:{v} ({pom.packaging}); left out', file=sys.stderr)
                    continue
                typ = alt
        scope = '' if graph[ga] == 'main' else '\n      <scope>test</scope>'
        out.append(f'''    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>
      <type>{typ}</type>{scope}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>''')
    text = open(POM).read()
    block = '<!-- LOCK:BEGIN (build/lock-android-deps.py) -->\n' + '\n'.join(out) + '\n    <!-- LOCK:END -->'
    text = re.sub(r'<!-- LOCK:BEGIN.*?<!-- LOCK:END -->', lambda m: block, text, flags=re.S)
    open(POM, 'w').write(text)
    print(f'{len(out)} dependencies locked', file=sys.stderr)


if __name__ == '__main__':
    main()
